// Stand-in for the Honor IAP SDK (a billing service; outside code that needs an Honor device).
package com.hihonor.iap.sdk

import android.content.Context

/** Nothing is ever bought in this stand-in, so no purchase is owned. */
object HonorIapClient {
    fun obtainOwnedPurchases(context: Context, priceType: Int, sandbox: Int): List<String> = emptyList()
}
