package com.tools.app.request

import kotlinx.coroutines.Job

// Drops a finished job from the translator's tracked jobs.
class JobRemover(private val job: Job) : (Throwable?) -> Unit {

    /**
     * Runs on any completion, whether finished, failed or cancelled.
     */
    override fun invoke(cause: Throwable?) {
        ApiTranslator.jobs.remove(job)
    }
}
