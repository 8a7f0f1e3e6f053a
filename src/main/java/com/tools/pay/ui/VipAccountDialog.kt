package com.tools.pay.ui

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.launch

/**
 * "Find my VIP": asks the pay server again whether the logged-in account holds VIP, for a user who
 * bought it on another device; [onResult] gets true when it does.
 */
class VipAccountDialog(private val activity: ComponentActivity, private val onResult: (Boolean) -> Unit) :
    AlertDialog(activity) {
    init {
        setTitle(activity.getString(R.string.pay_sdk_find_account_title))
        setMessage(activity.getString(R.string.pay_sdk_find_account_tips))
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.pay_sdk_cancel)) { _, _ -> }
        setButton(BUTTON_POSITIVE, activity.getString(R.string.pay_sdk_find_account)) { _, _ ->
            activity.lifecycleScope.launch {
                PaySdk.showDialog(activity)
                val found = PaySdk.isVipActive()
                PaySdk.dismissDialog(activity)
                onResult(found)
            }
        }
    }
}
