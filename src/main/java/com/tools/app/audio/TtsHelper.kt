/*
 * Wraps one TextToSpeech engine that writes spoken text to WAV files and reports the path through
 * a callback. initialize must run first; if the engine fails to start, tts stays null and every
 * request at once reports an empty string. Each synthesizeToFile call stamps a new utterance id
 * from the clock, and onDone and onError answer only for that latest id, passing the file path on
 * success and an empty string on failure.
 */
package com.tools.app.audio

import android.annotation.SuppressLint
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.tools.app.App
import java.io.File
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object TtsHelper : UtteranceProgressListener() {
    private var tts: TextToSpeech? = null
    private var utteranceId: String = ""
    private var speakCallback: ((String) -> Unit)? = null
    private var outputPath: String = ""

    fun initialize() {
        tts = TextToSpeech(App.instance) { initStatus -> onInit(initStatus) }
    }

    private fun onInit(status: Int) {
        Log.e("", "TextToSpeech init ret $status")
        if (status == TextToSpeech.SUCCESS) {
            tts?.setOnUtteranceProgressListener(this)
        } else {
            tts = null
        }
    }

    override fun onDone(utteranceId: String?) {
        if (this.utteranceId.isNotEmpty() && this.utteranceId == utteranceId) {
            speakCallback?.invoke(outputPath)
        }
    }

    override fun onError(utteranceId: String?) {
        if (this.utteranceId.isNotEmpty() && this.utteranceId == utteranceId) {
            speakCallback?.invoke("")
        }
    }

    override fun onStart(p0: String?) {
    }

    fun synthesizeToFile(text: String, completeCallback: (String) -> Unit) {
        val curTTS = tts
        if (curTTS == null) {
            completeCallback("")
            return
        }
        // A later request overwrites the id, path and callback, so progress events from an earlier
        // utterance are ignored.
        utteranceId = System.currentTimeMillis().toString()
        outputPath = AudioHelper.newTtsWavPath(text)
        speakCallback = completeCallback
        if (curTTS.synthesizeToFile(text, null, File(outputPath), utteranceId) == TextToSpeech.ERROR) {
            completeCallback("")
        }
    }

    fun setLanguage(lang: String): Boolean {
        val curTTS = tts ?: return false
        val result = curTTS.setLanguage(Locale(lang))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            return false
        }
        return true
    }

    fun release() {
        val curTTS = tts
        if (curTTS != null) {
            curTTS.stop()
            curTTS.shutdown()
        }
        tts = null
    }
}
