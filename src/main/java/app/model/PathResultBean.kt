/*
 * Mutable Gson record linking a path to a translate request. It defaults to an empty path, a new
 * request and status -1.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.tools.app.request.DocumentTranslateRequest

class PathResultBean {
    @SerializedName("path")
    var path: String = ""

    @SerializedName("result")
    var result: DocumentTranslateRequest = DocumentTranslateRequest()

    @SerializedName("status")
    var status = -1
}
