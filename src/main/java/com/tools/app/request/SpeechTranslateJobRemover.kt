/*
 * Removes its job from BaiduTranslator.jobs when invoked and ignores the cause it is given.
 */
package com.tools.app.request

import kotlinx.coroutines.Job

internal class SpeechTranslateJobRemover(private val job: Job) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        BaiduTranslator.jobs.remove(job)
    }

}
