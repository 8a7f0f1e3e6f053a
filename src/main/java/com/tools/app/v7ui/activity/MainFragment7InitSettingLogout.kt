/*
 * Logs out by showing loading on a BaseActivity host, awaiting PaySdk.checkSignStatus() and hiding
 * loading again. Only a true result clears every database table and toasts success.
 */
package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import com.tools.app.common.showToastById

internal class MainFragment7InitSettingLogout(private val fragment: MainFragment7) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.requireActivity() as? BaseActivity)?.showLoading(fragment.getString(R.string.logout_ing))
        val value = PaySdk.checkSignStatus()
        (fragment.requireActivity() as? BaseActivity)?.hideLoading()
        // A false result leaves local data untouched and shows no message.
        if (value) {
            AppDatabase.getDatabase().clearAllTables()
            showToastById(R.string.logout_success)
        }
    }
}
