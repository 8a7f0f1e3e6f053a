/*
 * Data for a translated document: Gson maps format, filename, size and url, each defaulting to
 * empty or zero, and the language and source fields default to null.
 */
package com.tools.app.request

import com.google.gson.annotations.SerializedName

data class DocumentTranslateResult(
    @SerializedName("format") var format: String = "",
    @SerializedName("filename") val fileName: String = "",
    @SerializedName("size") val size: Long = 0,
    @SerializedName("url") val url: String = "",
    var fromLang: String? = null,
    var toLang: String? = null,
    var source: String? = null
)
