/*
 * Shows a loading indicator with the logout text, awaits PaySdk.checkSignStatus(), hides the
 * indicator, and shows a success toast only when that call returns true.
 */
package com.tools.app.ui

import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.getStringById
import com.tools.pay.PaySdk
import com.tools.app.common.showToastById

class MainFragment4InitView18(
    private val fragment: MainFragment4,
) {
    /**
     * The as? casts turn showLoading and hideLoading into no-ops when the activity is not a
     * BaseActivity.
     */
    suspend operator fun invoke() {
        (MainFragment4.accessActivity(fragment) as? BaseActivity)?.showLoading(getStringById(R.string.logout_ing))
        val result = PaySdk.checkSignStatus()
        (MainFragment4.accessActivity(fragment) as? BaseActivity)?.hideLoading()
        if (result) {
            showToastById(R.string.logout_success)
        }
    }
}
