package com.tools.app.request

import kotlinx.coroutines.Job

// Drops a finished job from the translator's tracked jobs (ApiTranslator's unless another is given).
class JobRemover(val job: Job, private val translator: BaseTranslator = ApiTranslator) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // The cause is ignored, so the job is removed from jobs on every call.
        translator.jobs.remove(element = job)
    }
}

/**
 * Completion handler that drops the job from ApiTranslator.jobs whatever the cause.
 */
fun jobRemover(job: Job): (Throwable?) -> Unit = { _: Throwable? ->
    ApiTranslator.jobs.remove(job)
}
