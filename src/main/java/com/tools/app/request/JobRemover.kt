package com.tools.app.request

import kotlinx.coroutines.Job

private class JobRemover(val job: Job) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // The cause is ignored, so the job is removed from jobs on every call.
        ApiTranslator.instance.jobs.remove(element = job)
    }
}
