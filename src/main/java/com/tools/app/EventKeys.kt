package com.tools.app

/**
 * FlowBus keys. Where the code posts an event under one name and observes it under another, both
 * names hold the same key.
 */
object AppEvents {
    /** The language lists were loaded (posted by SupportLanguagesBody). */
    const val instance = "languages_updated"
    const val REFRESH = instance
    const val HOME_REFRESH = instance
    const val payEvent = AppEvents2.SKU_CONFIG_READY
}

object AppEvents2 {
    /** Data.prepare fetched the sku config (login state, contact, agreement). */
    const val SKU_CONFIG_READY = "sku_config_ready"
    const val VIP_CHANGED = SKU_CONFIG_READY
}

object EventKeys {
    const val CAMERA_READY = "camera_ready"
    const val UPDATE_VIEW = AppEvents.instance
    const val TRANSLATE_PIC_SAVED = EventKeys2.RECORD_CHANGED
}

object EventKeys2 {
    /** A picture translation record was saved: the camera and result screens close. */
    const val RECORD_CHANGED = "pic_record_saved"
    const val KILL_PAGE = RECORD_CHANGED
    const val FINISH_PAGE = RECORD_CHANGED

    /** A document translation record was saved. */
    const val historyChanged = "doc_record_saved"
    const val docRecordChanged = historyChanged
}

object FlowEvents {
    const val LANGUAGE_CLICK = "language_click"
    const val TranslationFinished = FlowEvents2.saveDocRecord
}

object FlowEvents2 {
    /** A picture record was opened from the list: an unsaved result saves itself. */
    const val AUTO_SAVE = "pic_record_opened"
    const val PIC_RECORDS_CHANGED = AUTO_SAVE

    /** A document record was opened from the list: an unsaved result saves itself. */
    const val saveDocRecord = "doc_record_opened"
    const val historyChanged = saveDocRecord
}

/** Posted when the report SDK has its config. */
object SdkEvents
