/*
 * Records the outcome of a document translation in a stored history row. Both callbacks look up
 * the row by translateId, parse its source JSON into a DocBean, change it and write the JSON back.
 * If no row has that id, nothing is saved. onFinish sets status 2, while dispatch sets status 1
 * and attaches the built DocTranslation as the result.
 */
package com.tools.app.v7ui.activity

import android.net.Uri
import app.model.DocBean
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.request.DocumentTranslateResult
import com.tools.app.request.RecognitionResult
import com.tools.app.common.GSON

class DocTranslateCallback(val translateId: Long, val fromLang: String, val toLang: String, val uri: Uri) :
    RecognitionResult() {

    override fun onFinish() {
        val appDao = AppDatabase.getDatabase().getTranslate7Dao()
        val hisTranslate = appDao.getById(translateId)
        if (hisTranslate != null) {
            val docTran = GSON.fromJson(hisTranslate.source, DocBean::class.java)
            docTran.status = 2
            hisTranslate.source = GSON.toJson(docTran)
            appDao.update(hisTranslate)
        }
    }

    override fun dispatch(result: DocumentTranslateResult) {
        val docTranslation = DocTranslation().apply {
            title = result.fileName
            dstUrl = result.url
            format = result.format
            // Fields the server result leaves null fall back to the languages and file Uri given
            // to the constructor, so the saved record always has a source path and both languages.
            srcLang = result.fromLang ?: fromLang
            dstLang = result.toLang ?: toLang
            srcPath = result.source ?: uri.toString()
            size = result.size
        }

        val appDao = AppDatabase.getDatabase().getTranslate7Dao()
        val hisTranslate = appDao.getById(translateId)
        if (hisTranslate != null) {
            // The DocBean is parsed from the stored row, so its other fields are kept and only
            // result and status change.
            val docTran = GSON.fromJson(hisTranslate.source, DocBean::class.java)
            docTran.result = docTranslation
            docTran.status = 1
            hisTranslate.source = GSON.toJson(docTran)
            appDao.update(hisTranslate)
        }
    }

}
