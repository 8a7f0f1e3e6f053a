/*
 * Runs a realtime speech translation session against a Baidu WebSocket endpoint. The START message
 * carries the language pair, the sample rate and credentials derived from bdiText and bdkText, and
 * FINISH ends the session. handleResponse turns the server's STA and TRN frames into listener
 * calls posted through the inherited handler.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.AesUtil
import com.tools.app.common.CharSampler
import com.tools.app.common.appServer
import com.tools.app.common.bdiText
import com.tools.app.common.bdkText
import com.tools.app.common.GSON as gson

object BaiduRealtimeTranslator : BaseRealtimeTranslator() {
    override val url: String
        get() = appServer("wss://aip.baidubce.com/ws/realtime_speech_trans")

    override val startMessage: String
        get() = gson.toJson(mapOf(
                "type" to "START",
                "from" to fromLang,
                "to" to toLang,
                "app_id" to CharSampler.takeEveryNth(bdiText, 4),
                "app_key" to AesUtil.decryptAes(bdkText, bdiText.take(16)),
                "sampling_rate" to sampleRate
        ))

    override val stopMessage: String
        get() = gson.toJson(mapOf(
                "type" to "FINISH"
        ))

    override val providerName: String
        get() = ""

    override fun handleResponse(text: String) {
        runCatching {
            val response = gson.fromJson(text, JsonObject::class.java)
            val code = response.get("code")?.asInt
            // Success here is code 0, unlike the 200 used by ApiRealtimeTranslator; other codes
            // and parse errors are ignored.
            if (code == 0) {
                val data = response.getAsJsonObject("data")
                when (data.get("status")?.asString) {
                    "STA" -> {
                        handler.post(::notifyStart)
                        // Audio capture starts only after the server acknowledges the session.
                        startRecord()
                    }
                    "TRN" -> {
                        val result = data.getAsJsonObject("result")
                        var source = ""
                        var target = ""
                        var isFinal = false
                        // MID carries partial text from the asr fields and FIN carries the
                        // finished sentence. Any other type leaves both strings empty and isFinal
                        // false, and that empty result is still posted.
                        when (result.get("type")?.asString) {
                            "MID" -> {
                                source = result.get("asr")?.asString ?: ""
                                target = result.get("asr_trans")?.asString ?: ""
                                isFinal = false
                            }
                            "FIN" -> {
                                source = result.get("sentence")?.asString ?: ""
                                target = result.get("sentence_trans")?.asString ?: ""
                                isFinal = true
                            }
                        }
                        handler.post {
                            notifyResult(source, target, isFinal)
                        }
                    }
                }
            }
        }
    }

    private fun notifyStart() {
        listener?.onStarted()
    }

    private fun notifyResult(source: String, target: String, finished: Boolean) {
        listener?.onResult(source, target, finished)
    }
}
