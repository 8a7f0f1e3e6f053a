/*
 * Gson record of a voice clip with its speech translation result, optional talk source id and
 * status. Its creation time is stamped at construction unless one is passed in.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.tools.app.request.SpeechTranslateResult

class VoiceBean(
    @SerializedName("voicePath")
    val voicePath: String,
    @SerializedName("voiceLength")
    val voiceLength: Long,
    @SerializedName("result")
    var result: SpeechTranslateResult?=null,
    @SerializedName("talkSourceId")
    var talkSourceId: Long? = null,
    @SerializedName("status")
    var status: Int=0,
    @SerializedName("createTime")
    val createTime: Long= System.currentTimeMillis()
) {
    /**
     * All six fields are compared, including createTime. Two beans built separately from the same
     * path and length at different milliseconds are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceBean) return false

        if (voicePath != other.voicePath) return false
        if (voiceLength != other.voiceLength) return false
        if (result != other.result) return false
        if (talkSourceId != other.talkSourceId) return false
        if (status != other.status) return false
        if (createTime != other.createTime) return false

        return true
    }

    /**
     * Uses the same six fields as equals with multiplier 31. A null result or talkSourceId
     * contributes 0, and the Int status is added directly. Mutating result, talkSourceId or status
     * after insertion into a hash-based collection changes the hash.
     */
    override fun hashCode(): Int {
        var result1 = voicePath.hashCode()
        result1 = 31 * result1 + voiceLength.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (talkSourceId?.hashCode() ?: 0)
        result1 = 31 * result1 + status
        result1 = 31 * result1 + createTime.hashCode()
        return result1
    }

    /**
     * Lists every field; result and talkSourceId print as null when unset.
     */
    override fun toString(): String {
        return "VoiceBean(voicePath=$voicePath, voiceLength=$voiceLength, result=$result, talkSourceId=$talkSourceId, status=$status, createTime=$createTime)"
    }
}
