package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.showToastById
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

internal class MainFragment7InitSettingLogout(private val fragment: MainFragment7) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.activity as? BaseActivity)?.showLoading(fragment.getString(R.string.logout_ing))
        val value = PaySdk.checkSignStatus()
        (fragment.activity as? BaseActivity)?.hideLoading()
        // Local user data is cleared only when checkSignStatus returns true; otherwise nothing but
        // the loading dialog changes.
        if (value) {
            AppDatabase.getDatabase().clearUserData()
            showToastById(R.string.logout_success)
        }
    }
}
