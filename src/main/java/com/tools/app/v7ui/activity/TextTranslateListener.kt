/*
 * Writes the outcome of a text translation into the shared bean as a status and target, then sends
 * the bean as JSON to the fragment.
 */
package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.common.GSON
import com.tools.app.request.RecognitionListener
import com.tools.app.request.TextTranslateResult

import app.model.TextBean
import com.tools.app.common.showToastById

class TextTranslateListener(
    private val textBean: TextBean,
    private val fragment: MainFragment7,
    private val fromLang: String,
    private val toLang: String,
    private val startTime: Long
) : RecognitionListener {

    override fun onStart() {

    }

    /**
     * On the failure path, status 2 is sent and the target is left as it was.
     */
    override fun onFinish() {
        showToastById(R.string.translate_fail)
        textBean.status = 2
        val text = GSON.toJson(textBean)
        fragment.sendResult(text, fromLang, toLang, startTime, 1)
    }

    override fun onSentences(from: String, to: String, result: MutableList<TextTranslateResult>) {
        // Results are joined with single spaces, so targets "Hi" and "there" give "Hi there".
        textBean.target = result.joinToString(" ", transform = ResultToText)
        textBean.status = 1
        val text = GSON.toJson(textBean)
        fragment.sendResult(text, fromLang, toLang, startTime, 1)
    }
}
