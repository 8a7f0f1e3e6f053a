/*
 * Gson data class holding source text, its mutable translation and status, defaulting to 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TextBean(
    @SerializedName("source")
    val source: String,
    @SerializedName("target")
    var target: String,
    @SerializedName("status")
    var status: Int=0
)
