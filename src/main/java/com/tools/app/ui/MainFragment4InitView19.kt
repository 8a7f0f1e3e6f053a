/*
 * Shows an unregister loading indicator, awaits PaySdk.checkSubscribed(), hides it, and toasts
 * success when that returns true. Then it wipes local state.
 */
package com.tools.app.ui

import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.ActivityTracker
import com.tools.app.common.AppSettings
import com.tools.app.common.getStringById
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import com.tools.app.common.showToastById

class MainFragment4InitView19(
    private val fragment: MainFragment4,
) {
    suspend operator fun invoke() {
        (MainFragment4.accessActivity(fragment) as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
        val result = PaySdk.checkSubscribed()
        (MainFragment4.accessActivity(fragment) as? BaseActivity)?.hideLoading()
        if (result) {
            showToastById(R.string.unregister_success)
        }
        // The wipe runs whatever the result was: settings, then payment preferences, then every
        // database table. Finishing all activities comes last, after the data is cleared.
        AppSettings.clearAll()
        PaySdk.clearPrefs()
        AppDatabase.getDatabase().clearAllTables()
        ActivityTracker.finishAll()
    }
}
