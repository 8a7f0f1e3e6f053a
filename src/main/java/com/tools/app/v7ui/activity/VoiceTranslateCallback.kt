/*
 * Stores a speech translation's outcome in two history rows, translateId and otherTranslateId,
 * which both receive the same VoiceBean JSON. onFinish shows a failure toast and sets status 2,
 * while onSynthesis attaches the result and sets status 1. Each id is looked up on its own, so a
 * missing row is skipped without affecting the other.
 */
package com.tools.app.v7ui.activity

import app.model.VoiceBean
import com.bxg.goldtrans.k1.R
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.SynthesisListener
import com.tools.app.common.GSON

/**
 * 语音翻译 回调
 * */
class VoiceTranslateCallback(val voiceBean: VoiceBean, val translateId: Long, val otherTranslateId: Long) :
    SynthesisListener {
    override fun onFinish() {
        showToastById(R.string.audio_translate_fail)

        // The bean is changed before it is serialised, so the caller's VoiceBean also carries the
        // new status.
        voiceBean.status = 2

        val appDao = AppDatabase.getDatabase().getTranslate7Dao()
        val hisTranslate = appDao.getById(translateId)
        if (hisTranslate != null) {
            hisTranslate.source = GSON.toJson(voiceBean)
            appDao.update(hisTranslate)
        }
        val hisTranslate1 = appDao.getById(otherTranslateId)
        if (hisTranslate1 != null) {
            hisTranslate1.source = GSON.toJson(voiceBean)
            appDao.update(hisTranslate1)
        }
    }

    override fun onSynthesis(result: SpeechTranslateResult) {
        // The result is set on the shared bean, so both rows below get the same JSON with it
        // included.
        voiceBean.result = result
        voiceBean.status = 1

        val appDao = AppDatabase.getDatabase().getTranslate7Dao()
        val hisTranslate = appDao.getById(translateId)
        if (hisTranslate != null) {
            hisTranslate.source = GSON.toJson(voiceBean)
            appDao.update(hisTranslate)
        }
        val hisTranslate1 = appDao.getById(otherTranslateId)
        if (hisTranslate1 != null) {
            hisTranslate1.source = GSON.toJson(voiceBean)
            appDao.update(hisTranslate1)
        }
    }

}
