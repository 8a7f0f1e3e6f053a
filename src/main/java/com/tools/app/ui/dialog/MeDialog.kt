/*
 * Shows the user's account and VIP state in a bottom panel and sends taps on its rows to the
 * matching account actions. createContentView inflates the layout and binds the VIP card views
 * from that same root. bindContent then sets the click handlers and collects Data.settingsState,
 * so the name, avatar, badge and expiry text are redrawn on every emitted value. Unregister and
 * logout both dismiss the panel first. Each then runs a suspending PaySdk call in the activity's
 * lifecycleScope, with a loading overlay around the call.
 */
package com.tools.app.ui.dialog

import android.content.Intent
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.MeFragmentBinding
import app.binding.VipCardBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.ActivityTracker
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.AppSettings
import com.tools.app.common.getScreenHeight
import com.tools.app.common.getStringById
import com.tools.app.common.isLegacyUi
import com.tools.app.db.AppDatabase
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.AboutActivity
import com.tools.app.ui.OfflineManageActivity
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.tools.app.common.loadCircleImage
import com.tools.app.common.showToastById

/**
 * The host is only a ComponentActivity, so the loading overlay is shown only when it is also a
 * BaseActivity; otherwise those calls do nothing.
 */
class MeDialog(private val activity: androidx.activity.ComponentActivity) : BasePanelDialog(activity) {

    /**
     * Both bindings stay null until createContentView runs, so bindContent's setup and the
     * settings collector skip all work before then.
     */
    private var binding: MeFragmentBinding? = null
    private var vipBinding: VipCardBinding? = null

    /**
     * When Data.isFeatureEnabled() is true, the payment channels are shown instead of the VIP
     * screen, which is opened with "setting" as its source tag.
     */
    private fun onVipCenterClick(v: View) {
        if (Data.isFeatureEnabled()) {
            UIHelper.showPaymentChannels(activity)
        } else {
            VipActivity.start(activity, "setting")
        }
    }

    /**
     * unregister is reached only through the OK button of this confirmation.
     */
    private fun showUnregisterDialog(v: View) {
        MessageDialog(activity)
            .setContent(activity.getString(R.string.unregister_tip))
            .setButton(activity.getString(R.string.ok)) {
                unregister(it)
            }.show()
    }

    /**
     * The local clearing does not depend on the result of PaySdk.checkSubscribed. A false result
     * only skips the success toast, and the settings, pay prefs and database tables are still
     * wiped before every tracked activity is finished.
     */
    private fun unregister(v: View) {
        dismiss()
        activity.lifecycleScope.launch {
            (activity as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
            val unregisterSuccess = PaySdk.checkSubscribed()
            (activity as? BaseActivity)?.hideLoading()
            if (unregisterSuccess) showToastById(R.string.unregister_success)
            AppSettings.clearAll()
            PaySdk.clearPrefs()
            AppDatabase.getDatabase().clearAllTables()
            ActivityTracker.finishAll()
        }
    }

    private fun openOfflineManage(v: View) {
        FunReportSdk.getInstance().reportEvent("offline")
        activity.startActivity(Intent(activity, OfflineManageActivity::class.java))
    }

    private fun showFeedbackDialog(v: View) {
        com.`fun`.report.sdk.FunReportSdk.getInstance().reportEvent("setting_feedback")
        FeedbackDialog(activity).show()
    }

    private fun openHelp(v: View) {
        UIHelper.showContactDialog(activity)
    }

    private fun openAbout(v: View) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    /**
     * A user who is not logged in gets a toast and no dialog. The nickname line is added only when
     * it is non-empty; with a null nickname the content is just the logout tip.
     */
    private fun showLogoutDialog(v: View) {
        if (!PaySdk.isLoggedIn) {
            showToastById(R.string.not_login_tip)
            return
        }
        val sb = SpannableStringBuilder()
        val nickname = Data.settingsState.value?.nickname
        if (!nickname.isNullOrEmpty()) {
            sb.append(activity.getString(R.string.current_nickname, nickname))
                .append("\n")
        }
        sb.append(activity.getString(R.string.logout_tip))
        MessageDialog(activity)
            .setContent(sb.toString())
            .setButton(activity.getString(R.string.ok)) {
                logout(it)
            }
            .show()
    }

    /**
     * Unlike unregister, no local data is cleared here, and a false result from checkSignStatus
     * only skips the toast.
     */
    private fun logout(v: View) {
        dismiss()
        activity.lifecycleScope.launch {
            (activity as? BaseActivity)?.showLoading(getStringById(R.string.logout_ing))
            val done = PaySdk.checkSignStatus()
            (activity as? BaseActivity)?.hideLoading()
            if (done) showToastById(R.string.logout_success)
        }
    }

    /**
     * The feature flag takes precedence over login state. A logged-in user with the feature
     * disabled gets no action on tap.
     */
    private fun onAvatarClick(v: View) {
        if (Data.isFeatureEnabled()) {
            UIHelper.showPaymentChannels(activity)
        } else if (!PaySdk.isLoggedIn) {
            UIHelper.showLogin(activity)
        }
    }

    override fun createContentView(): View {
        val b = MeFragmentBinding.inflate(LayoutInflater.from(activity))
        binding = b
        // The VIP card is bound from the same root, so its views must be part of the me layout.
        vipBinding = VipCardBinding.bind(b.root)
        return b.root
    }

    override fun bindContent() {
        binding?.apply {

            avatar.setOnClickListener { onAvatarClick(it) }
            vipBinding?.vipCard?.setOnClickListener { onVipCenterClick(it) }

            // The listener is set even when the row is hidden.
            offline.isVisible = hasOfflineSupport
            offline.setOnClickListener { openOfflineManage(it) }

            feedback.setOnClickListener { showFeedbackDialog(it) }
            contact.setOnClickListener { openHelp(it) }
            about.setOnClickListener { openAbout(it) }
            logout.setOnClickListener { showLogoutDialog(it) }
            unregister.setOnClickListener { showUnregisterDialog(it) }
        }

        launchJob {
            activity.lifecycleScope.launch {
                // The binding and PaySdk.isLoggedIn are read again on each emission, so the logout
                // row also follows login changes that arrive with new settings.
                Data.settingsState.collect { userInfo ->
                    val b = binding ?: return@collect
                    val vbLocal = vipBinding

                    b.logout.isVisible = isLegacyUi || PaySdk.isLoggedIn

                    // VIP users see the pay group only when Data.isPaid() is true. Non-VIP users
                    // always see it, with the pay-now label.
                    if (userInfo?.isVip == true) {
                        vbLocal?.vipGroup?.isVisible = Data.isPaid()
                        b.vipBadge.isVisible = true
                        vbLocal?.vipPay?.text = activity.getString(R.string.subscribe_manage)
                        b.date.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(App.instance, R.color.gold)))
                        b.date.text = if (userInfo.isForever) {
                            activity.getString(R.string.vip_forever)
                        } else {
                            activity.getString(R.string.vip_expire, userInfo.expireDate)
                        }
                    } else {
                        vbLocal?.vipGroup?.isVisible = true
                        b.vipBadge.isVisible = false
                        vbLocal?.vipPay?.text = activity.getString(R.string.pay_vip_now)
                        b.date.text = activity.getString(R.string.not_vip)
                    }

                    // A non-empty userId selects the account view. The label prefers displayId and
                    // falls back to userId, so displayId "" with userId "123" gives "ID：123". A
                    // null userInfo shows the app name and the default avatar.
                    val showId = userInfo?.userId.orEmpty()
                    if (showId.isNotEmpty()) {
                        val nickRaw = userInfo?.displayId.orEmpty()
                        val nick = nickRaw.ifEmpty { userInfo?.userId.orEmpty() }
                        b.name.text = "ID：$nick"
                        b.avatar.loadCircleImage(userInfo?.avatar, R.drawable.avatar)
                    } else {
                        b.name.text = activity.getString(com.mobile.auth.R.string.app_name)
                        b.avatar.setImageResource(R.drawable.avatar)
                    }
                }
            }
        }
    }

    /**
     * The panel takes 90% of the screen height, rounded, so a 2000 px screen gives 1800.
     */
    override fun getPanelHeight(): Int {
        return (getScreenHeight(App.instance) * 0.9).roundToInt()
    }

}
