package com.tools.pay.platform

import android.app.Activity
import com.huawei.hms.iap.HuaweiIapClient
import com.tools.pay.PaySdk
import org.json.JSONObject
import payment.Sku

/** Huawei's store (HMS IAP), which sells the type 5 SKUs of the Huawei build. */
object Huawei {
    /** The store's still-owned purchases of this SKU type; empty while nothing was bought. */
    suspend fun getSubscribeRecords(type: Int): List<String> =
        HuaweiIapClient.obtainOwnedPurchases(PaySdk.context, type)
}

/** Checks the store early, so that a purchase later finds it ready. */
fun PaySdk.initHuawei(activity: Activity) {
    ensureHuaweiLogin(activity, false) {}
}

/**
 * Runs [callback] with success once the store can take payments for the device's Huawei ID, and
 * with the store's reason otherwise.
 */
fun PaySdk.ensureHuaweiLogin(activity: Activity, showLoading: Boolean, callback: (Result<Unit>) -> Unit) {
    if (showLoading) showDialog(activity)
    val code = HuaweiIapClient.isEnvReady(activity)
    if (showLoading) dismissDialog(activity)
    callback(if (code == 0) Result.success(Unit) else Result.failure(IllegalStateException("Huawei IAP not ready: $code")))
}

/** Huawei SKUs carry their prices (in hundredths) in extraJson: Huawei's store gives no product info here. */
fun Sku.huaweiShowPrice(): Long = runCatching { JSONObject(extraJson ?: "{}").optLong("showPrice") }.getOrDefault(0L)

fun Sku.huaweiSubPrice(): Long = runCatching { JSONObject(extraJson ?: "{}").optLong("subscribePrice") }.getOrDefault(0L)

/** A trial is shown at the SKU's show price, as Honor's is. */
fun Sku.huaweiTrialPrice(): Long = huaweiShowPrice()
