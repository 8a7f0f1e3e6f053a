/*
 * Translates the images of a batch one after another, skipping any whose status is not 0. After
 * each attempt it sends the whole updated list back to the fragment as JSON. Beans are changed in
 * place, so every send includes all results so far.
 */
package com.tools.app.v7ui.activity

import com.tools.app.common.GSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.PathResultBean

class MultipleImgTranslator(
    private val beanList: ArrayList<PathResultBean>,
    private val fragment: MainFragment7,
    private val fromLang: String,
    private val toLang: String,
    private val parentId: Long?,
    private val id: Long
) {

    suspend fun run() {
        for (bean in beanList) {
            // 只翻译尚未处理（status == 0）的图片
            if (bean.status == 0) {
                // Each request runs on the IO dispatcher while the loop waits, so images are
                // handled strictly in order.
                withContext(Dispatchers.IO) {
                    val path = bean.path
                    val result = MainFragment7.requestTranslationFor(fragment, path)
                    if (result != null) {
                        // Status 1 with a stored result marks success, and status 2 marks failure.
                        // With statuses 1, 0, 0, two requests and two sends take place.
                        bean.status = 1
                        bean.result = result
                    } else {
                        bean.status = 2
                    }
                    val json = GSON.toJson(beanList)
                    MainFragment7.sendImageTranslation(
                        fragment,
                        json,
                        fromLang,
                        toLang,
                        parentId,
                        1,
                        id,
                        2
                    )
                }
            }
        }
    }
}
