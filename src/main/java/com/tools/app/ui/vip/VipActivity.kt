/*
 * Shows the VIP purchase screen, hosting a fragment picked by skin style, and sends a pay tap
 * through login, a confirmation dialog when the fragment reports VIP unavailable, Huawei sign-in
 * for one pay type, and then PaySdk.pay. The calls run in a fixed order: onPayClick, then
 * preparePay, startPay and doPay, which ends in reportPaySuccess and finishWithCallback on
 * success. A companion-level callback set by start runs once when a purchase or account lookup
 * succeeds. AppSettings.skuTypeInPaying holds the SKU type while a payment is open and goes back
 * to 0 on failure or finish.
 */
package com.tools.app.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.ActivityVipBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.gson.annotations.SerializedName
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.UIHelper
import com.tools.app.common.modelV2
import com.tools.app.common.modelV4
import com.tools.app.common.modelV5
import com.tools.app.common.skinStyle
import com.tools.app.common.isSandboxMode
import com.tools.app.ui.PayBannerFragment
import com.tools.app.ui.dialog.PayConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHuawei
import com.tools.pay.platform.ensureHuaweiLogin
import com.tools.pay.ui.VipAccountDialog
import com.tools.app.v7ui.dialog.MessageDialog
import payment.Sku
import channel.ChannelChecker
import com.tools.app.common.showToastById

class VipActivity : BaseActivity() {
    companion object {
        /**
         * Held in the companion, so it outlives any one activity instance, and a second start
         * replaces the callback stored by the first.
         */
        private var payCallback: (() -> Unit)? = null

        fun setPayCallback(function: (() -> Unit)?) {
            payCallback = function
        }

        fun start(
            context: Context,
            from: String = "",
            function: (() -> Unit)? = null,
        ) {
            // Stored before launching; both finishWithCallback and onDestroy set it back to null.
            setPayCallback(function)
            val intent = Intent(context, VipActivity::class.java).apply {
                // Lowercased so that per-source event names built in reportPaySuccess share one
                // form; for example "Home" yields "vip_sub_suc_home".
                putExtra("from", from.lowercase())
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun isTransparentStatusBar(): Boolean = true
    override fun isLightStatusBar(): Boolean = false

    // The binding's static inflate method is looked up by name
    private val binding: ActivityVipBinding by lazy {
        ActivityVipBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVipBinding
    }
    private var fragment: BaseVipFragment? = null
    /**
     * Empty when the extra is missing, and an empty value skips the per-source success event.
     */
    private val from: String by lazy {
        return@lazy intent.getStringExtra("from") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is secure from its first frame, which blocks
        // screenshots and screen recording.
        if (!AppSettings.canScreenShot) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        FunReportSdk.getInstance().reportEventWithParams("d_y", mapOf("from" to from))
        // The flag is cleared before the paid check, so is_ibu_user is reported on the first visit
        // at most, even when the user is not paid at that point.
        if (AppSettings.isFirstShowVipPage) {
            AppSettings.isFirstShowVipPage = false
            if (FunReportSdk.getInstance().isPaidUser()) {
                FunReportSdk.getInstance().reportEvent("is_ibu_user")
            }
        }
        if (isSandboxMode && ChannelChecker.isHuawei()) {
            PaySdk.initHuawei(this)
        }
    }

    override fun onDestroy() {
        // Clears a listener held statically on PayBannerFragment so it stops referencing this
        // screen once it is destroyed.
        PayBannerFragment.indexListener = null
        payCallback = null
        super.onDestroy()
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.findAccount.setOnClickListener {
            onAccountClick(it)
        }
        // Any skinStyle value other than the three listed falls back to VipFragment.
        fragment = when (skinStyle) {
            modelV2 -> VipFragment2()
            modelV4 -> VipFragment4()
            modelV5 -> VipFragment5()
            else -> VipFragment()
        }
        // initView runs on every onCreate, so replace swaps out any fragment the system restored
        // into the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment!!)
            .commit()
    }

    fun onPayClick() {
        FunReportSdk.getInstance().reportEventWithParams("d_y_b", mapOf("from" to from))
        // If the user is not logged in, the login flow runs first and its callback marks VIP
        // status as loaded before moving on to preparePay.
        if (PaySdk.isLoggedIn) {
            preparePay()
        } else {
            UIHelper.showLogin(this) {
                fragment?.onVipStatusLoaded(true)
                preparePay()
            }
        }
    }

    private fun preparePay() {
        // A null fragment counts as unavailable, so the confirmation dialog is shown, and the user
        // must confirm before startPay runs.
        val isAvailable = fragment?.isVipAvailable ?: false
        if (isAvailable) {
            startPay()
        } else {
            PayConfirmDialog(this) {
                fragment?.onVipStatusLoaded(true)
                startPay()
            }.show()
        }
    }

    private fun startPay() {
        // Without a selected SKU the pay flow stops here and gives no feedback.
        val sku = fragment?.selectedItem ?: return
        // SKUs with payType 5 need a Huawei login first, and an unsuccessful result drops the
        // payment without a message.
        if (sku.payType == 5) {
            val paySdk = PaySdk
            paySdk.ensureHuaweiLogin(this, true) {
                if (it.isSuccess) {
                    doPay(sku)
                }
            }
        } else {
            doPay(sku)
        }
    }

    private fun doPay(sku: Sku) {
        // Records which SKU type is being paid; the payFail handler and finishWithCallback both
        // reset it to 0.
        AppSettings.skuTypeInPaying = sku.type
        PaySdk.pay(
            this,
            sku,
            paySuccess = {
                showToastById(R.string.pay_sdk_pay_success)
                reportPaySuccess(it)
                finishWithCallback()
            },
            payFail = { sku, code, msg ->
                AppSettings.skuTypeInPaying = 0
                MessageDialog(this)
                    .setContent(msg.orEmpty())
                    .setButton(App.instance.getString(R.string.ok))
                    .show()
            }
        )
    }

    /**
     * Always reports vip_sub_suc and z_f, then adds events for the matching pay type and period.
     * For example, payType 1 with period 2 sends zfb_z_f, y_z_f and zfb_y_z_f as well. A payType
     * other than 0 or 1 gets only the period events without a prefix.
     */
    private fun reportPaySuccess(sku: Sku) {
        FunReportSdk.getInstance().reportEvent("vip_sub_suc")
        if (from.isNotEmpty()) {
            FunReportSdk.getInstance().reportEvent("vip_sub_suc_$from")
        }
        val isWx = sku.payType == 0
        val isZfb = sku.payType == 1
        val isZ = sku.period == 5
        val isY = sku.period == 2
        val isJ = sku.period == 1
        val isN = sku.period == 0
        val isZR = sku.period == 4

        FunReportSdk.getInstance().reportEvent("z_f")
        if (isWx) {
            FunReportSdk.getInstance().reportEvent("wx_z_f")
        }
        if (isZfb) {
            FunReportSdk.getInstance().reportEvent("zfb_z_f")
        }
        if (isZ) {
            FunReportSdk.getInstance().reportEvent("z_z_f")
            if (isWx) {
                FunReportSdk.getInstance().reportEvent("wx_z_z_f")
            }
            if (isZfb) {
                FunReportSdk.getInstance().reportEvent("zfb_z_z_f")
            }
        }
        if (isY) {
            FunReportSdk.getInstance().reportEvent("y_z_f")
            if (isWx) {
                FunReportSdk.getInstance().reportEvent("wx_y_z_f")
            }
            if (isZfb) {
                FunReportSdk.getInstance().reportEvent("zfb_y_z_f")
            }
        }
        if (isJ) {
            FunReportSdk.getInstance().reportEvent("j_z_f")
            if (isWx) {
                FunReportSdk.getInstance().reportEvent("wx_j_z_f")
            }
            if (isZfb) {
                FunReportSdk.getInstance().reportEvent("zfb_j_z_f")
            }
        }
        if (isN) {
            FunReportSdk.getInstance().reportEvent("n_z_f")
            if (isWx) {
                FunReportSdk.getInstance().reportEvent("wx_n_z_f")
            }
            if (isZfb) {
                FunReportSdk.getInstance().reportEvent("zfb_n_z_f")
            }
        }
        if (isZR) {
            FunReportSdk.getInstance().reportEvent("zs_z_f")
            if (isWx) {
                FunReportSdk.getInstance().reportEvent("wx_zs_z_f")
            }
            if (isZfb) {
                FunReportSdk.getInstance().reportEvent("zfb_zs_z_f")
            }
        }
    }

    /**
     * Sends the back button through the same path as the system back action.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAccountClick(view: View) {
        VipAccountDialog(this) {
            if (it) {
                showToastById(R.string.pay_sdk_welcome_vip)
                finishWithCallback()
            } else {
                showToastById(R.string.pay_sdk_failed_to_find_account)
            }
        }.show()
    }

    /**
     * Shared by purchase success and account recovery: it clears the paying marker, runs the
     * callback once, and nulls it so a later finish cannot run it again.
     */
    private fun finishWithCallback() {
        AppSettings.skuTypeInPaying = 0
        payCallback?.let {
            it()
            payCallback = null
        }
        onBackPressed()
    }


    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson
     * leaves any field missing from the JSON at its empty default.
     */
    data class Comment(
        @SerializedName("name") var name: String = "",
        @SerializedName("desc") var desc: String = "",
        @SerializedName("tags") var tags: Array<String> = arrayOf()
    )
}
