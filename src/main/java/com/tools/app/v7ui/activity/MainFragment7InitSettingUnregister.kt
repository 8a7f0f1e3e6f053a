/*
 * Unregisters by showing loading on a BaseActivity host, awaiting PaySdk.checkSubscribed(), hiding
 * loading, and toasting success only if the check returned true. It then clears starred items, app
 * settings, payment prefs and all database tables, and finishes every tracked activity.
 */
package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.ActivityTracker
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import com.tools.app.common.getStringById
import com.tools.app.common.showToastById

internal class MainFragment7InitSettingUnregister(private val fragment: MainFragment7) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.requireActivity() as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
        // Loading stays up for the whole suspending call and is hidden before the result is
        // checked.
        val isSubscribed = PaySdk.checkSubscribed()
        (fragment.requireActivity() as? BaseActivity)?.hideLoading()
        if (isSubscribed) {
            showToastById(R.string.unregister_success)
        }

        // Local data is wiped whatever the result of the request
        FileTypes.starredItems.clear()
        AppSettings.clearAll()
        PaySdk.clearPrefs()
        AppDatabase.getDatabase().clearAllTables()
        ActivityTracker.finishAll()
    }
}
