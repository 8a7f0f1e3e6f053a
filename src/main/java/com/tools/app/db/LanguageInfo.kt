/*
 * Holds one language entry that Gson fills from JSON using the @SerializedName keys; the Boolean
 * flags record which features the entry supports.
 */
package com.tools.app.db

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON leaves false or an empty string;
 * the private fields are stored but cannot be read outside this class.
 */
class LanguageInfo(
    @SerializedName("airplane_support") val airplaneSupport: Boolean = false,
    @SerializedName("code") val code: String = "",
    @SerializedName("en") private val en: String = "",
    @SerializedName("image_support") val imageSupport: Boolean = false,
    @SerializedName("index_en") private val indexEn: String = "",
    @SerializedName("index_zh") val indexZh: String = "",
    @SerializedName("localization") private val localization: String = "",
    @SerializedName("mainstream") val mainstream: Boolean = false,
    @SerializedName("phrasebook_support") private val phrasebookSupport: Boolean = false,
    @SerializedName("voice_support") val voiceSupport: Boolean = false,
    @SerializedName("zh") val zh: String = ""
)
