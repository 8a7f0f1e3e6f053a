package com.google.mlkit.nl.translate

import android.app.Application
import com.google.android.gms.tasks.Task
import java.io.File

/*
 * Stand-in for ML Kit on-device translation (not served; its models are native). A language's model counts as
 * downloaded when its folder `com.google.mlkit.translate.models/en_<code>` exists in the app's no-backup files
 * (English is built in). Translation is a plain visible transformation that names the target language,
 * "[<target>] text", and fails while either model is missing.
 */

internal fun modelFolder(language: String): File {
    val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    return File(app.noBackupFilesDir, "com.google.mlkit.translate.models/en_$language")
}

internal fun isModelPresent(language: String) = language == "en" || modelFolder(language).exists()

class TranslateRemoteModel private constructor(val language: String) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}

data class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = "en"
        private var target = "en"
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

class Translator internal constructor(private val options: TranslatorOptions) {
    private var closed = false

    fun translate(text: String): Task<String> = Task.of {
        check(!closed) { "translator is closed" }
        listOf(options.sourceLanguage, options.targetLanguage).firstOrNull { !isModelPresent(it) }?.let {
            throw IllegalStateException("translation model $it is not downloaded")
        }
        text.lines().joinToString("\n") { if (it.isBlank()) it else "[${options.targetLanguage}] $it" }
    }

    fun close() {
        closed = true
    }
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions) = Translator(options)
}
