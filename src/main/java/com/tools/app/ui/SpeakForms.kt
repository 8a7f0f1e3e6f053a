package com.tools.app.ui

import com.tools.app.audio.AudioPlayer
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.speakItem
import com.tools.app.common.speakTranslation
import com.tools.app.db.Chat
import com.tools.app.db.Translate

/** Speaking a translation or a chat line, in the forms the lists and screens call. */
fun speakTranslation(item: Translate, start: (() -> Unit)? = null, complete: (() -> Unit)? = null) =
    item.speakTranslation(start, complete)

fun playTranslation(item: Translate) = item.speakTranslation()

fun Translate.speakTranslate() = speakTranslation()

fun canSpeakTranslation(item: Translate) = item.canSpeakTranslation()

val Translate.canSpeakTranslation: Boolean get() = canSpeakTranslation()

/** Stops the translation being played. */
fun stopSpeakingTranslation(item: Translate) = AudioPlayer.stopMediaPlayer()

fun speakItem(item: Chat, start: (() -> Unit)? = null, finish: (() -> Unit)? = null) = item.speakItem(start, finish)

fun speakSimple(item: Chat) = item.speakItem()
