/*
 * Removes the held job from ApiTranslator.jobs whenever invoked, whatever the cause.
 */
package com.tools.app.request

import kotlinx.coroutines.Job

class JobRemovalHandler(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        ApiTranslator.jobs.remove(job)
    }
}
