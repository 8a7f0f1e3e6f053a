/*
 * Deletes the voice file first, then reports the error to the listener on the main dispatcher.
 */
package com.tools.app.request

import com.tools.app.utils.FileUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun speechTranslateOnError(
    voiceFilePath: String,
    listener: SynthesisListener
) {
    FileUtils2.deleteFile(voiceFilePath)
    withContext(Dispatchers.Main) {
        speechTranslateError(listener)
    }
}
