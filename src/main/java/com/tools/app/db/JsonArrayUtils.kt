package com.tools.app.db

import org.json.JSONArray

object JsonArrayUtils {
    /**
     * Each element as its string form, in order; PicTranslation keeps its image paths this way.
     */
    fun toStringArrayList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            list.add(array.get(i).toString())
        }
        return list
    }
}
