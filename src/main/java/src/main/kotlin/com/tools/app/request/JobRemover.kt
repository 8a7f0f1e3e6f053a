package com.tools.app.request

import kotlinx.coroutines.Job

/**
 * Removes the job from jobs on completion, whatever the cause, null included.
 */
internal class JobRemover(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        BaiduTranslator.instance.jobs.remove(job)
    }
}
