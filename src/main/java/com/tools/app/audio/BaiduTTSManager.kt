/*
 * Turns text into a WAV file through an online speech synthesizer held as a single shared engine.
 * synthesize sets up the engine on first use, stores the listener and the target path, and starts
 * the job. The engine's callbacks then run in order: start opens a PCM file beside the target,
 * data chunks are written to it, and finish closes it, converts it to WAV off the main thread and
 * reports the path. The fields hold one request at a time, so a new call replaces the stored
 * listener and path.
 */
package com.tools.app.audio

import android.util.Log
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.tools.app.App
import com.tools.app.common.AesUtil
import com.tools.app.common.CharSampler
import com.tools.app.common.bdiText
import com.tools.app.common.bdkText
import com.tools.app.common.bdsText
import com.tools.app.request.SynthesizeFinishListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object BaiduTTSManager: SpeechSynthesizerListener {
    private var synthesizer: SpeechSynthesizer? = null
    private var callback: SynthesizeFinishListener? = null
    private var pcmPath: String? = null
    private var outputPath: String? = null
    private var fileStream: FileOutputStream? = null
    private var bufferedStream: BufferedOutputStream? = null

    /**
     * The app id and both keys are taken from stored text, and the keys are decrypted with the
     * first 16 characters of the id text.
     */
    private fun initSynthesizer() {
        val instance = SpeechSynthesizer.getInstance()
        synthesizer = instance
        if (instance != null) {
            instance.setContext(App.instance)
            instance.setSpeechSynthesizerListener(this)
            instance.setAppId(CharSampler.takeEveryNth(bdiText, 4))
            instance.setApiKey(
                AesUtil.decryptAes(bdkText, bdiText.take(16)),
                AesUtil.decryptAes(bdsText, bdiText.take(16))
            )
            // A failed initTts releases the instance so the next call tries again.
            val result = instance.initTts(TtsMode.ONLINE)
            Log.e("tts", "tts init $result")
            if (result != 0) {
                instance.release()
                synthesizer = null
            }
        }
    }

    /**
     * s is the target WAV path, and when it is null a new path in the TTS folder is made from the
     * content.
     */
    fun synthesize(content: String, s: String?, listener: SynthesizeFinishListener) {
        if (synthesizer == null) {
            initSynthesizer()
        }
        // Without an engine the request ends here, reported as failed.
        if (synthesizer == null) return listener.onSynthesizeFinish(null)
        callback = listener
        synthesizer?.apply {
            setParam(SpeechSynthesizer.PARAM_SPEAKER, "0")
            setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM)
            setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM)
        }
        // A WAV path such as ".../tts/123-456.wav" is kept here so onSynthesizeStart can place the
        // PCM file beside it.
        outputPath = s ?: AudioHelper.newTtsWavPath(content)
        synthesizer?.synthesize(content)
    }

    /**
     * Closes any half-written PCM streams and reports failure with null; the listener is cleared
     * so it is told only once.
     */
    override fun onError(utteranceId: String?, e: SpeechError?) {
        Log.e("tts", e.toString())
        runCatching { bufferedStream?.close() }
        runCatching { fileStream?.close() }
        bufferedStream = null
        fileStream = null
        callback?.onSynthesizeFinish(null)
        callback = null
    }

    /**
     * Playback events are ignored, because this object only writes synthesized audio to a file.
     */
    override fun onSpeechFinish(utteranceId: String?) {

    }

    override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {

    }

    override fun onSpeechStart(utteranceId: String?) {

    }

    /**
     * A write failure reports null at once, but the streams stay open until finish or error closes
     * them.
     */
    override fun onSynthesizeDataArrived(utteranceId: String, data: ByteArray, offset: Int, length: Int) {
        try {
            bufferedStream?.write(data)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onSynthesizeFinish(null)
            callback = null
        }
    }

    /**
     * The buffered stream is closed before the file stream, each in its own try, so an error in
     * one still lets the other step run.
     */
    override fun onSynthesizeFinish(utteranceId: String) {
        try {
            bufferedStream?.flush()
            bufferedStream?.close()
            bufferedStream = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            fileStream?.flush()
            fileStream?.close()
            fileStream = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The WAV conversion runs on the IO dispatcher, then the listener is called on the main
        // thread with the WAV path.
        MainScope().launch {
            // Convert the raw PCM output into a 16 kHz, 16-bit, mono WAV file
            withContext(Dispatchers.IO) {
                WavConverter.pcmToWav(pcmPath, outputPath, 16000, 16, 1, true)
            }
            withContext(Dispatchers.Main) {
                callback?.onSynthesizeFinish(outputPath ?: "")
                callback = null
            }
        }
    }

    override fun onSynthesizeStart(utteranceId: String) {
        try {
            // The !! needs synthesize to have set outputPath first; ".../x.wav" becomes
            // ".../x.pcm".
            pcmPath = AudioHelper.replaceExtension(outputPath!!, ".pcm")
            val outputFile = File(pcmPath!!)
            // An old file at that path is removed and made again, so the stream starts from an
            // empty file.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            outputFile.createNewFile()
            fileStream = FileOutputStream(outputFile)
            bufferedStream = BufferedOutputStream(fileStream)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onSynthesizeFinish(null)
            callback = null
        }
    }
}
