/*
 * Removes its job from BaiduTranslator's jobs on completion, whatever the cause.
 */
package com.tools.app.request

import kotlinx.coroutines.Job

/**
 * 百度翻译
 *
 */
private class PicTranslateJobCompletion(private val job: Job) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        BaiduTranslator.run { jobs.remove(job) }
    }
}
