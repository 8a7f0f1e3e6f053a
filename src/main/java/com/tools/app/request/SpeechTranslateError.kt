/*
 * Reports a failed speech translation only by calling onFinish.
 */
package com.tools.app.request

/**
 * 百度翻译
 *
 */
internal fun speechTranslateError(cb: SynthesisListener) {
    cb.onFinish()
}
