package com.tools.app.ui

import com.`fun`.report.sdk.FunReportSdk

/**
 * The report SDK under the short names the screens call it by (imported as FunReportSdk): b() is
 * the SDK itself, h reports an event, i an event with parameters, k a valued event (the amount and
 * currency go with the parameters), f tells an ad-attributed user, a reports the start once the
 * permission step is done.
 */
object FunReport {
    enum class PaymentCurrency { CNY }

    fun b() = this

    fun h(event: String) = FunReportSdk.getInstance().reportEvent(event)

    fun i(event: String, params: Map<String, Any?>) = FunReportSdk.getInstance().reportEventWithParams(event, params)

    fun k(event: String, amount: Double, currency: PaymentCurrency, params: Map<String, Any?>) =
        i(event, params + mapOf("amount" to amount, "currency" to currency.name))

    fun f() = FunReportSdk.getInstance().isPaidUser()

    fun a() = h("start")
}

/** An event reported under the SDK's other name for it. */
fun FunReportSdk.event(event: String) = reportEvent(event)
