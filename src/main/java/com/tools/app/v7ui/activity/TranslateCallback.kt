/*
 * Saves a translation's outcome through MainFragment7.saveTranslation. onFinish stores the bean
 * with status 2, while onResult stores it with status 1 and the request attached. id and
 * createSource are refs read at call time, so values set after construction are used.
 */
package com.tools.app.v7ui.activity

import app.model.PathResultBean
import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.TranslateListener
import kotlin.jvm.internal.Ref
import com.tools.app.common.GSON

/**
 * 翻译 回调
 * */
class TranslateCallback(
    val bean: PathResultBean,
    val fragment: MainFragment7,
    val result: String,
    val voiceUrl: String,
    val id: Ref.ObjectRef<Long>,
    val createSource: Ref.LongRef,
    ): TranslateListener {
    override fun onFinish() {
        bean.status = 2
        val sourceStr = GSON.toJson(bean)
        fragment.saveTranslation(sourceStr, result, voiceUrl, id.element, 1, createSource.element, 1)
    }

    override fun onResult(result: DocumentTranslateRequest) {
        bean.status = 1
        bean.result = result
        val sourceStr = GSON.toJson(bean)
        // this.result is the constructor's string; the bare result here would be the request
        // parameter.
        fragment.saveTranslation(sourceStr, this.result, voiceUrl, id.element, 1, createSource.element, 1)
    }
}
