// Stand-in for Huawei's in-app purchase SDK (HMS IAP: a billing service that needs HMS Core on a Huawei device).
package com.huawei.hms.iap

import android.app.Activity
import android.content.Context

/** The store is never ready without HMS Core, and no purchase is owned: everything stays unpaid. */
object HuaweiIapClient {
    /** The store's services are not on this device. */
    const val HMS_NOT_AVAILABLE = -1

    /** 0 when the store can take payments for the device's Huawei ID, else the reason. */
    fun isEnvReady(activity: Activity): Int = HMS_NOT_AVAILABLE

    fun obtainOwnedPurchases(context: Context, priceType: Int): List<String> = emptyList()
}
