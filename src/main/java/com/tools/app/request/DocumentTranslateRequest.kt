/*
 * Holds the parameters of a document translation request. The SerializedName annotations set the
 * JSON keys Gson uses, such as from and to for the language fields.
 */
package com.tools.app.request

import com.google.gson.annotations.SerializedName

class DocumentTranslateRequest {

    @SerializedName("from")
    var source = ""

    @SerializedName("to")
    var target = ""

    @SerializedName("sumSrc")
    var sourceSummary = ""

    @SerializedName("sumDst")
    var targetSummary = ""

    @SerializedName("pasteImg")
    var pasteImage = ""

    @SerializedName("pasteImgPath")
    var pasteImagePath = ""

    @SerializedName("content")
    private var content: List<Any>? = null

}
