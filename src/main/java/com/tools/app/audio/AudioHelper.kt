/*
 * Builds the file paths for documents, recordings and synthesized speech under the app's external
 * files area, and sends text to speech. Each folder path is worked out and created on first use,
 * and the path helpers add names that come either from a hash of the source text or from the
 * current time. speak picks a synthesis engine and gives its result to the caller's callback as a
 * file path string.
 */
package com.tools.app.audio

import com.tools.app.App
import com.tools.app.request.SynthesizeFinishListener
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import java.io.File

object AudioHelper {
    /**
     * Lazy, so the folder is only made with mkdirs the first time its path is read; later reads
     * reuse the cached string.
     */
    private val resourceDir: String by lazy {
        "${App.instance.getExternalFilesDir(null)?.absolutePath}${File.separator}resource".also {
            File(it).mkdirs()
        }
    }
    @get:JvmName("recordDirPath")
    private val recordDir: String by lazy {
        "${App.instance.getExternalFilesDir(null)?.absolutePath}${File.separator}record".also {
            File(it).mkdirs()
        }
    }
    @get:JvmName("ttsDirPath")
    private val ttsDir: String by lazy {
        "${App.instance.getExternalFilesDir(null)?.absolutePath}${File.separator}tts".also {
            File(it).mkdirs()
        }
    }
    private val voiceDir: String by lazy {
        "${App.instance.getExternalFilesDir(null)?.absolutePath}${File.separator}voice".also {
            File(it).mkdirs()
        }
    }
    @get:JvmName("docDirPath")
    private val docDir: String by lazy {
        "${App.instance.getExternalFilesDir(null)?.absolutePath}${File.separator}doc".also {
            File(it).mkdirs()
        }
    }

    /**
     * Cuts at the last dot anywhere in the path, so the extension must carry its own dot:
     * "a/b.wav" with ".pcm" gives "a/b.pcm".
     */
    fun replaceExtension(srcPath: String, extension: String): String {
        return srcPath.substringBeforeLast(".") + extension
    }

    /**
     * Tries the default translator if offline support is on, then the system TTS if it takes the
     * language, and otherwise falls back to the translator.
     */
    fun speak(content: String, lang: String, ttsCallback: (String) -> Unit) {
        if (hasOfflineSupport) {
            defaultTranslator.synthesizeToFile(
                content, lang, null,
                SpeakCallback(ttsCallback)
            )
        } else if (TtsHelper.setLanguage(lang)) {
            TtsHelper.synthesizeToFile(content, ttsCallback)
        } else {
            defaultTranslator.synthesizeToFile(
                content, lang, null,
                SpeakFallbackCallback(ttsCallback)
            )
        }
    }

    fun getDocDir(): String {
        return docDir
    }

    fun getDocFilePath(fileName: String): String {
        return "${getDocDir()}/$fileName"
    }

    /**
     * The same source text always maps to the same name, such as "<doc>/<hash>.pdf", so repeat
     * calls land on one file.
     */
    fun getHashedFilePath(source: String, ext: String): String {
        return "${getDocDir()}/${source.hashCode()}.$ext"
    }

    fun getFileName(path: String): String {
        return path.substringAfterLast("/")
    }

    fun getRecordDir(): String {
        return recordDir
    }

    fun getTtsDir(): String {
        return ttsDir
    }

    /**
     * Named by the millisecond clock, so calls made in different milliseconds get different files.
     */
    fun newRecordPcmPath(): String {
        return "${getRecordDir()}/${System.currentTimeMillis()}.pcm"
    }

    /**
     * The hash groups files by text, and the timestamp keeps each synthesis of the same text
     * apart.
     */
    fun newTtsWavPath(source: String): String {
        return "${getTtsDir()}/${source.hashCode()}-${System.currentTimeMillis()}.wav"
    }

    fun newRecordWavPath(): String {
        return "${getRecordDir()}/${System.currentTimeMillis()}.wav"
    }

    /**
     * Turns a null result into an empty string, so the caller always gets a non-null path.
     */
    private class SpeakCallback(val ttsCallback: (String) -> Unit) :
        SynthesizeFinishListener {
        override fun onSynthesizeFinish(s: String?) {
            ttsCallback(s ?: "")
        }
    }

    private class SpeakFallbackCallback(val ttsCallback: (String) -> Unit) :
        SynthesizeFinishListener {
        override fun onSynthesizeFinish(s: String?) {
            ttsCallback(s ?: "")
        }
    }
}
