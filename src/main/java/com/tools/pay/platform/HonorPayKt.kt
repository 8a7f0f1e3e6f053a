/*
 * Reads Honor store prices for a Sku. It prefers the attached ProductInfo, and otherwise falls
 * back to values parsed from extraJson and cached on the Sku's own price fields. It also passes
 * the sandbox flag and Honor initialization from PaySdk to HonorIap and Honor.
 */
package com.tools.pay.platform

import com.hihonor.iap.sdk.bean.ProductInfo
import com.tools.pay.PaySdk
import org.json.JSONObject
import payment.Sku

fun Sku.honorShowPrice(): Long {
        val info = productInfo as? ProductInfo
        if (info != null) {
            // Divides the store micro price by 10000, so 6,000,000 becomes 600; ProductInfo values
            // are never written back to the Sku.
            return info.microsPrice / 10000
        }
        // A nonzero price counts as cached, but a missing showPrice key also yields 0, so the JSON
        // is parsed again on each call.
        if (price == 0L) {
            // malformed extra json leaves the price at 0
            try {
                price = JSONObject(extraJson ?: "{}").optLong("showPrice")
            } catch (e: Exception) {
            }
        }
        return price
    }

fun Sku.honorSubPrice(): Long {
        val info = productInfo as? ProductInfo
        if (info != null) {
            return info.originalMicroPrice / 10000
        }
        if (originalPrice == 0L) {
            // malformed extra json leaves the original price at 0
            try {
                originalPrice = JSONObject(extraJson ?: "{}").optLong("subscribePrice")
            } catch (e: Exception) {
            }
        }
        return originalPrice
    }

/**
 * The trial price has no source of its own and reuses the show price path, including its caching.
 */
fun Sku.honorTrialPrice(): Long = honorShowPrice()

fun PaySdk.setSandbox(isSandBoxTest: Boolean) {
    HonorIap.sandboxMode = if (isSandBoxTest) 1 else 0
}

fun PaySdk.initHonorSdk(appId: String, cpId: String, callback: (Int, String) -> Unit) {
    Honor.init(appId, cpId, callback)
}
