package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.isModelPresent

/** Stand-in for ML Kit's model manager (see Translation.kt): whether a translation model's folder is there. */
class RemoteModelManager private constructor() {
    fun isModelDownloaded(model: TranslateRemoteModel): Task<Boolean> = Task.of { isModelPresent(model.language) }

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
