package com.tools.app.request

import kotlinx.coroutines.Job

/**
 * Completion handler that drops the job from ApiTranslator.jobs whatever the cause.
 */
fun jobRemover(job: Job): (Throwable?) -> Unit = { _: Throwable? ->
    ApiTranslator.jobs.remove(job)
}
