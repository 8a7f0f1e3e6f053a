package com.tools.pay.platform

import com.hihonor.appmarketjointsdk.AppMarketJointSdk
import com.hihonor.iap.sdk.HonorIapClient
import com.tools.pay.PaySdk

/** Honor's store, which sells the type 7 SKUs of the Honor build. */
object Honor {
    /** Starts Honor's app-market SDK; [callback] gets its result once (0 on success). */
    fun init(appId: String, cpId: String, callback: (Int, String) -> Unit) {
        HonorIap.initCallback = callback
        AppMarketJointSdk.init(PaySdk.context, appId, cpId, HonorIapCallback())
    }

    /** The store's still-owned purchases of this SKU type; empty while nothing was bought. */
    suspend fun getSubscribeRecords(type: Int): List<String> =
        HonorIapClient.obtainOwnedPurchases(PaySdk.context, type, HonorIap.sandboxMode)
}

/** State shared with the Honor SDK's callbacks. */
object HonorIap {
    @JvmField
    var initCallback: ((Int, String) -> Unit)? = null

    /** 1 while purchases go to Honor's sandbox. */
    @JvmField
    var sandboxMode = 0
}
