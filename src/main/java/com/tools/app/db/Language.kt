/*
 * Language entry read by Gson from the fields zh and code, with an optional group and position.
 * Equality and hashing use only code, so entries with the same code but different names or groups
 * are equal.
 */
package com.tools.app.db

import com.google.gson.annotations.SerializedName

class Language  (
    @SerializedName(value ="zh") val chineseName: String,
    @SerializedName(value ="code") val code: String,
    val offlineSupport: Boolean = false,
    var group: String? = null,
    var groupIndex : Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Language

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }


    override fun toString(): String {
        return "Language(zh=$chineseName, code=$code, isOfflineSupport=$offlineSupport, group=$group, groupIndex=$groupIndex)"
    }

    companion object {
        val commonGroup = "常"
        /**
         * Shared entry with code auto, placed in commonGroup and not marked for offline support.
         */
        val autoDetect = Language("自动检测", "auto",false, commonGroup)
    }


}
