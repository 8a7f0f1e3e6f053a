/*
 * Builds the account screen and keeps it in step with the shared user state. Clicks on the avatar,
 * VIP card and menu rows open payment, login, navigation, feedback, logout or account-removal
 * flows. A coroutine in the fragment's lifecycle scope collects Data.settingsState and redraws the
 * header, VIP card and logout row on each emission. onCreateView must run first, because it
 * inflates the lazy binding and binds vipBinding to the same root that onViewCreated then uses.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.ActivityTracker
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.AppSettings
import com.tools.app.common.getStringById
import com.tools.app.common.isLegacyUi
import com.tools.app.db.AppDatabase
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.dialog.FeedbackDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import com.bxg.goldtrans.k1.R
import app.binding.MeFragmentBinding
import app.binding.VipCardBinding
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import com.tools.app.common.dpToPxInt
import com.tools.app.common.loadCircleImage
import com.tools.app.common.showToastById

class MeFragment : BaseFragment() {

    // The binding's inflate method is resolved by its name at runtime.
    private val binding: MeFragmentBinding by lazy {
        // getMethod finds the static inflate method, so the invoke receiver is null. Because of
        // lazy, the first access (in onCreateView) inflates the layout and every later access
        // returns that same binding.
        MeFragmentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as MeFragmentBinding
    }
    /**
     * Assigned in onCreateView and null before that, so each vipBinding?. call in onViewCreated is
     * skipped if it is still unset.
     */
    private var vipBinding: VipCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 30dp of top padding, converted to pixels; the sides and bottom stay at 0.
        binding.root.setPadding(0, dpToPxInt(30), 0, 0)

        // The feature flag takes priority. With the flag off and the user already logged in, a tap
        // on the avatar does nothing.
        binding.avatar.setOnClickListener {
            if (Data.isFeatureEnabled()) {
                UIHelper.showPaymentChannels(requireComponentActivity())
            } else if (!PaySdk.isLoggedIn) {
                UIHelper.showLogin(requireComponentActivity())
            }
        }

        // With the feature flag on, the VIP card opens payment channels just as the avatar does.
        // Otherwise it opens VipActivity with "setting" as its second argument.
        vipBinding?.vipCard?.setOnClickListener {
            if (Data.isFeatureEnabled()) {
                UIHelper.showPaymentChannels(requireComponentActivity())
            } else {
                VipActivity.start(requireComponentActivity(), "setting")
            }
        }

        // The favourites row is shown or hidden by a boolean resource, so it can be set per build
        // without code changes.
        if (App.instance.resources.getBoolean(R.bool.is_mine_favorite_show)) {
            binding.favorite.visibility = View.VISIBLE
        } else {
            binding.favorite.visibility = View.GONE
        }

        binding.favorite.setOnClickListener {
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, PhraseGroupActivity::class.java))
        }

        // The offline row is shown only when hasOfflineSupport is true; its click still reports an
        // event before opening the manager.
        if (hasOfflineSupport) {
            binding.offline.visibility = View.VISIBLE
        } else {
            binding.offline.visibility = View.GONE
        }
        binding.offline.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("offline")
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, OfflineManageActivity::class.java))
        }

        binding.feedback.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("setting_feedback")
            FeedbackDialog(requireComponentActivity()).show()
        }

        binding.contact.setOnClickListener {
            UIHelper.showContactDialog(requireComponentActivity())
        }

        binding.about.setOnClickListener {
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }

        binding.logout.setOnClickListener {
            // If no user is logged in, the tap shows a toast and ends before any dialog is built.
            if (!PaySdk.isLoggedIn) {
                showToastById(R.string.not_login_tip)
                return@setOnClickListener
            }
            // Assumes settingsState already holds a value once the user is logged in.
            val forecastInfo = Data.settingsState.value!!
            val messageBuilder = SpannableStringBuilder()
            val nickname = forecastInfo.nickname
            // The nickname line and a newline come before the logout tip only when a nickname
            // exists. With no nickname, the message is just the tip.
            if (!nickname.isNullOrEmpty()) {
                messageBuilder.append(
                    requireComponentActivity().getString(R.string.current_nickname, nickname)
                )
                messageBuilder.append("\n")
            }
            messageBuilder.append(requireComponentActivity().getString(R.string.logout_tip))
            MessageDialog(requireComponentActivity())
                .setContent(messageBuilder.toString())
                .setButton(requireComponentActivity().getString(R.string.ok)) {
                    // Runs in the host activity's scope. The loading view shows before the suspend
                    // call and hides after it, and the success toast appears only when
                    // checkSignStatus returns true.
                    requireComponentActivity().lifecycleScope.launch {
                        (requireComponentActivity() as? BaseActivity)?.showLoading(getStringById(R.string.logout_ing))
                        val signStatus = PaySdk.checkSignStatus()
                        (requireComponentActivity() as? BaseActivity)?.hideLoading()
                        if (signStatus) {
                            showToastById(R.string.logout_success)
                        }
                    }
                }.show()
        }

        binding.unregister.setOnClickListener {
            MessageDialog(requireComponentActivity())
                .setContent(requireComponentActivity().getString(R.string.unregister_tip))
                .setButton(requireComponentActivity().getString(R.string.ok)) {
                    requireComponentActivity().lifecycleScope.launch {
                        (requireComponentActivity() as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
                        val signStatus = PaySdk.checkSubscribed()
                        (requireComponentActivity() as? BaseActivity)?.hideLoading()
                        // The success toast depends on the result of checkSubscribed, but the
                        // clearing steps below run whatever it returns.
                        if (signStatus) {
                            showToastById(R.string.unregister_success)
                        }
                        // Local clearing runs in this order: app settings, payment prefs, then
                        // every database table. After that, every tracked activity is finished.
                        AppSettings.clearAll()
                        PaySdk.clearPrefs()
                        AppDatabase.getDatabase().clearAllTables()
                        ActivityTracker.finishAll()
                    }
                }.show()
        }

        // 观察用户状态变化
        lifecycleScope.launch {
            // Each emission resets all of these views. In legacy UI the logout row stays visible
            // even when the user is logged out.
            Data.settingsState.collect { forecastInfo ->
                binding.logout.visibility = if (isLegacyUi || PaySdk.isLoggedIn) View.VISIBLE else View.GONE
                if (forecastInfo?.isVip == true) {
                    // For VIP users, the card group shows only when Data.isPaid() is true. For
                    // non-VIP users it is always shown with the pay prompt.
                    vipBinding?.vipGroup?.visibility = if (Data.isPaid()) View.VISIBLE else View.GONE
                    vipBinding?.vipPay?.text = getString(R.string.subscribe_manage)
                    binding.vipBadge.visibility = View.VISIBLE
                    if (forecastInfo.isForever) {
                        binding.date.text = getString(R.string.vip_forever)
                    } else {
                        binding.date.text = getString(R.string.vip_expire, forecastInfo.expireDate)
                    }
                } else {
                    vipBinding?.vipGroup?.visibility = View.VISIBLE
                    vipBinding?.vipPay?.text = getString(R.string.pay_vip_now)
                    binding.vipBadge.visibility = View.GONE
                    binding.date.text = getString(R.string.not_vip)
                }
                if (forecastInfo != null) {
                    // displayId falls back to userId when empty. For example, displayId "" and
                    // userId "123" give "ID：123".
                    val nickname = forecastInfo.displayId.ifEmpty { forecastInfo.userId }
                    binding.name.text = "ID：${nickname}"
                    binding.avatar.loadCircleImage(forecastInfo.avatar, R.drawable.avatar)
                } else {
                    // A null state shows the app name and the default avatar in place of user
                    // details.
                    binding.name.text = getString(R.string.app_name)
                    binding.avatar.setImageResource(R.drawable.avatar)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        // Binds the VIP card views against this fragment's root, so those views must be part of
        // this layout.
        vipBinding = VipCardBinding.bind(view)
        return view
    }
}
