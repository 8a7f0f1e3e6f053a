/*
 * Streams speech translation over a WebSocket to a signed endpoint. The connection URL is rebuilt
 * with a fresh token, timestamp nonce and signature on each read, and the START, CLOSE and UPDATE
 * control messages are JSON built from the inherited fromLang, toLang and sampleRate. Server
 * frames go through handleResponse, which acts only on code 200 and maps each data status to a
 * listener callback posted through the inherited handler. Recording begins only after the server
 * answers START, so no audio is captured before the session is accepted.
 */
package com.tools.app.request

import android.net.Uri
import android.os.Build
import com.bxg.goldtrans.k1.R
import com.google.gson.JsonObject
import com.tools.app.App2
import com.tools.app.common.CharSampler
import com.tools.app.common.tidText
import com.tools.app.common.appServer
import com.tools.app.common.GSON as gson
import auth.TokenProvider
import java.util.Locale

object ApiRealtimeTranslator : BaseRealtimeTranslator() {
    /**
     * This is a getter, not a stored value, so every access yields a new nonce and signature, and
     * reading url twice gives two different URLs.
     */
    private val builtUrl: String
        get() {
            val token = TokenProvider.getToken(App2.app)
            val locale = Locale.getDefault().toLanguageTag()
            val time = System.currentTimeMillis().toString()
            val uuid = CharSampler.takeEveryNth(tidText, 4)
            // The resource flag picks one of two fixed package and version pairs sent to the
            // server.
            val isApiPkgFixed = App2.app.resources.getBoolean(R.bool.is_api_pkg_fixed)
            val pkg: String
            val version: String
            if (isApiPkgFixed) {
                pkg = "com.example.fixedapp"
                version = "2.1.1"
            } else {
                pkg = "com.example.defaultapp"
                version = "1.0.2"
            }
            val params = mutableMapOf(
                    "token" to token,
                    "locale" to locale,
                    "nonce" to time,
                    "app_id" to uuid,
                    "version" to version,
                    "pkg" to pkg,
                    "os_version" to "${Build.VERSION.SDK_INT}",
                    "device" to Build.MODEL
            )
            // The signature covers all parameters added above.
            params["sign"] = ApiTranslator.sign(params)
            // Values are percent-encoded with Uri.encode, so a device model such as Pixel 7 is
            // sent as Pixel%207. Keys are joined in map insertion order, with sign last.
            val paramStr = params.map { "${it.key}=${Uri.encode(it.value)}" }.joinToString("&")
            return appServer("wss://api.translate.example/v2/mt/ws?$paramStr")
        }

    override val url: String
        get() = builtUrl

    override val startMessage: String
        get() = gson.toJson(mapOf(
                "from_lang" to fromLang,
                "to_lang" to toLang,
                "sample_rate_hertz" to sampleRate,
                "type" to "START"
        ))

    override val stopMessage: String
        get() = gson.toJson(mapOf(
                "from_lang" to fromLang,
                "to_lang" to toLang,
                "sample_rate_hertz" to sampleRate,
                "type" to "CLOSE"
        ))

    override val providerName: String
        get() = gson.toJson(mapOf(
                "from_lang" to fromLang,
                "to_lang" to toLang,
                "sample_rate_hertz" to sampleRate,
                "type" to "UPDATE"
        ))

    override fun handleResponse(text: String) {
        // A parse failure, such as a non-JSON frame or a missing data object, throws inside
        // runCatching and the frame is dropped silently.
        runCatching {
            val response = gson.fromJson(text, JsonObject::class.java)
            val code = response.get("code")?.asInt
            if (code == 200) {
                val data = response.getAsJsonObject("data")
                val status = data.get("status")?.asString
                when (status) {
                    "START" -> {
                        // The listener is notified through the handler, but startRecord runs
                        // directly on the thread that delivered this frame.
                        handler.post(::notifyStart)
                        startRecord()
                    }
                    "MIDDLE" -> {
                        val source = data.get("from_text")?.asString
                        val target = data.get("to_text")?.asString
                        // A missing from_text or to_text arrives as null, and notifyMiddle turns
                        // it into an empty string.
                        handler.post {
                            notifyMiddle(source, target)
                        }
                    }
                    "VAD" -> {
                        val source = data.get("from_text")?.asString
                        val target = data.get("to_text")?.asString
                        handler.post {
                            notifyVad(source, target)
                        }
                    }
                    "CLOSE", "STOP" -> {
                        // CLOSE and STOP both deliver the last texts as a final result.
                        val source = data.get("from_text")?.asString
                        val target = data.get("to_text")?.asString
                        handler.post {
                            notifyFinal(source, target)
                        }
                    }
                }
            }
        }
    }

    private fun notifyStart() {
        listener?.onStarted()
    }

    /**
     * A VAD segment is reported as finished, the same as a final result; only MIDDLE passes false.
     */
    private fun notifyVad(source: String?, target: String?) {
        listener?.onResult(source ?: "", target ?: "", true)
    }

    private fun notifyMiddle(source: String?, target: String?) {
        listener?.onResult(source ?: "", target ?: "", false)
    }

    private fun notifyFinal(source: String?, target: String?) {
        listener?.onResult(source ?: "", target ?: "", true)
    }

}
