package com.tools.app.ui

import com.`fun`.report.sdk.FunReportSdk

/** An event reported under the SDK's other name for it. */
fun FunReportSdk.event(event: String) = reportEvent(event)
