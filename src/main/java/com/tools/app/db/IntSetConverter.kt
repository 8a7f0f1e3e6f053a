/*
 * Room converters that store an int set as comma-joined text; reading drops non-numeric parts and
 * sorts, so "3,x,1" becomes {1, 3}.
 */
package com.tools.app.db

import androidx.room.TypeConverter

class IntSetConverter {

    @TypeConverter
    fun toIntSet(asString:String?) : Set<Int> {
        return asString?.let { str ->
            str.split(",").mapNotNull { it.toIntOrNull() }.toSortedSet()
        } ?: mutableSetOf()
    }

    @TypeConverter
    fun fromIntSet(set:Set<Int>?) : String {
        return set?.let { set.joinToString(",") } ?: ""
    }
}
