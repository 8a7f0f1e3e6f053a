/*
 * Bundles the Activity, the chosen Sku and optional custom fields for PayChannel.pay.
 */
package com.tools.pay.platform

import android.app.Activity
import payment.Sku

data class PayRequest(
    val activity: Activity?,
    val sku: Sku,
    val customData: Map<String, Any>?
)
