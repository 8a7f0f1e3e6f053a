package com.tools.app.ui

import android.content.Context
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.common.CameraHelper
import com.tools.app.common.Data
import com.tools.app.common.FileTypes
import com.tools.pay.PaySdk

/** The app's single objects under the instance forms the screens reach them by. */
val AppSettings.instance get() = AppSettings

val PaySdk.instance get() = PaySdk

val FileTypes.instance get() = FileTypes

fun CameraHelper.Companion.getInstance() = instance

fun App.Companion.getInstance() = App.instance

fun App.Companion.getInstance2() = App.instance

fun App.Companion.getContext(): Context = App.instance

@get:JvmName("contextOf")
val App.Companion.context: Context get() = App.instance

/** The user and offline states as the screens fetch them. */
fun Data.getSettingsState() = settingsState

fun Data.getProStatusFlow() = proStatusFlow

/** The buy-VIP card is hidden from a VIP; the VIP centre shows while a subscription can be managed. */
fun Data.isVipCardHidden() = isFeatureEnabled()

fun Data.isVipCenterEnabled() = isPaid()
