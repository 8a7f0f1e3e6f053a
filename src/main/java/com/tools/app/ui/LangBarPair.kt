package com.tools.app.ui

import com.tools.app.ui.view.LangBar
import com.tools.app.ui.view.SoundWaveView

/** The language bar's pair as properties, the form the screens read and set it in. */
var LangBar.fromLang: String
    get() = getFromLang()
    set(value) = setFromLang(value)

var LangBar.toLang: String
    get() = getToLang()
    set(value) = setToLang(value)

/** The bar set again after the offline switch changed: offline, an "auto" source becomes a fixed language. */
fun LangBar.reset() = updateAutoFromLang()

fun LangBar.refresh() = updateAutoFromLang()

fun LangBar.refreshLanguage() = updateAutoFromLang()

fun LangBar.refreshLanguages() = updateAutoFromLang()

fun LangBar.getViewBinding() = viewBinding

/** The sound wave started and stopped under the names the voice dialog uses. */
fun SoundWaveView.startWave() = startAnimation()

fun SoundWaveView.stopWave() = stopAnimation()
