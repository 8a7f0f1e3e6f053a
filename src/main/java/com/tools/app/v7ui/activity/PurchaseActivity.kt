/*
 * Runs the VIP purchase screen. It loads SKUs, picks one channel's list and shows it as horizontal
 * cards, and lets the user choose a pay type, accept the agreement, log in and pay. Data moves
 * from loadData into skuList, then refreshSkuList filters it by payType and hands it to
 * SkuAdapter, and refreshPrice reads the adapter's selection to rewrite the pay button and
 * agreement text. On success it reports analytics events, runs the callback held in the companion
 * and closes, while AppSettings.skuTypeInPaying marks the SKU type being paid until success or
 * failure resets it.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channel.ChannelChecker
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.AppEvents
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.isSandboxMode
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.common.showVipSubscribe
import com.tools.app.common.showVipTerms
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.PayBannerFragment
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.v7ui.dialog.PayConfirmDialog
import com.tools.pay.PaySdk
import com.tools.pay.platform.ensureHuaweiLogin
import com.tools.pay.platform.initHuawei
import com.tools.pay.platform.setSandbox
import com.tools.pay.ui.VipAccountDialog
import app.binding.ActivityPurchaseBinding
import app.binding.PayItemBinding2
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.launch
import payment.Sku
import com.tools.app.common.currencySymbol
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPeriodLabel
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribePrice as subscribePriceText
import com.tools.app.common.getTrialPrice
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.setRoundCorners
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.showToastById

class PurchaseActivity : BaseActivity() {
    companion object {
        /**
         * Kept in the companion, so it is shared by every instance of this screen.
         * finishWithCallback runs it once and clears it, and any instance's onDestroy also clears
         * it.
         */
        private var pendingAction: (() -> Unit)? = null

        /**
         * Stores the callback before launching and lowercases the source tag. A non-Activity
         * context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context, from: String = "", function: (() -> Unit)? = null) {
            setPendingAction(function)
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("from", from.lowercase())
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun setPendingAction(function: (() -> Unit)?) {
            pendingAction = function
        }
    }

    private val binding: ActivityPurchaseBinding by lazy {
        ActivityPurchaseBinding.inflate(layoutInflater)
    }
    private val fromParam: String by lazy {
        intent.getStringExtra("from") ?: ""
    }

    private val skuAdapter = SkuAdapter()
    /**
     * Three cards fill the screen width minus 32dp, using integer division. For example, a 1080px
     * screen at density 3 gives (1080 - 96) / 3 = 328px.
     */
    private var itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) / 3
    /**
     * -1 means the list is shown unfiltered. Otherwise it holds the SKU type to filter by: 0 for
     * WeChat, 1 for Alipay.
     */
    private var payType = -1
    /**
     * Comes from the adapter's current selection. It is null while the shown list is empty.
     */
    private val selectedSku: Sku?
        get() = skuAdapter.getSelectedSku()
    /**
     * Holds the full list for the chosen channel. refreshSkuList filters a copy of it and never
     * changes it.
     */
    private val skuList = mutableListOf<Sku>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        loadData()
        FunReportSdk.getInstance().reportEventWithParams("d_y", mapOf("from" to fromParam))
        // The flag is cleared before the check, so the paid-user event is sent at most once for as
        // long as the setting persists.
        if (AppSettings.isFirstShowVipPage) {
            AppSettings.isFirstShowVipPage = false
            if (FunReportSdk.getInstance().isPaidUser()) {
                FunReportSdk.getInstance().reportEvent("is_ibu_user")
            }
        }
        // The Huawei SDK is set up here only in sandbox mode on Huawei devices.
        if (isSandboxMode && ChannelChecker.isHuawei()) {
            PaySdk.initHuawei(this)
        }
    }

    private fun loadData() {
        // Because the subscription is sticky, it receives the last pay event at once, so the
        // checkbox reflects the current login state as soon as the screen opens.
        FlowBus.observe<Any>(this, AppEvents.payEvent, sticky = true) {
            binding.checkBox.isChecked = Data.isLoggedIn()
        }

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
            val allSkus = Data.loadSkus()
            val channel1List = arrayListOf<Sku>()
            val channel5List = arrayListOf<Sku>()
            val wxList = arrayListOf<Sku>()
            val aliList = arrayListOf<Sku>()
            // SKUs with a type other than 7, 1, 5 or 0 go into no bucket and are never shown.
            allSkus.forEach {
                when (it.type) {
                    7 -> channel1List.add(it)
                    1 -> aliList.add(it)
                    5 -> channel5List.add(it)
                    0 -> wxList.add(it)
                }
            }
            when {
                ChannelChecker.isHuawei() && channel5List.isNotEmpty() -> {
                    skuList.clear()
                    skuList.addAll(channel5List)
                    payType = -1
                }

                ChannelChecker.isHonor() && channel1List.isNotEmpty() -> {
                    skuList.clear()
                    skuList.addAll(channel1List)
                    payType = -1
                    PaySdk.setSandbox(false)
                }

                else -> {
                    skuList.clear()
                    skuList.addAll(aliList)
                    skuList.addAll(wxList)
                    // This preselects a pay type whenever either list has items, so the
                    // refreshSkuList call below shows only that type.
                    updatePayTypeVisibility(hasAlipay = aliList.isNotEmpty(), hasWechat = wxList.isNotEmpty())
                }
            }
            refreshSkuList()
        }
    }

    private fun initView() {
        PaySdk.bindTouchAlias(binding.payBtn)
        // With no SKU yet, the checkbox links to the user agreement and privacy policy.
        // refreshPrice replaces this text once a SKU is selected.
        binding.checkBox.text = buildAgreementSpan(null).create()
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.findAccount.setOnClickListener { onAccountClick() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = skuAdapter
        binding.alipay.setOnClickListener { onAlipayClick() }
        binding.alipay.setRoundCorners(5f)
        binding.wechat.setOnClickListener { onWechatClick() }
        binding.wechat.setRoundCorners(5f)
        binding.payBtn.setOnClickListener { onPayBtnClick() }
    }

    /**
     * When both types exist, Alipay is preselected. When only one exists, that one is selected and
     * the divider is hidden. When neither exists, the row is hidden and payType is left as it was.
     */
    private fun updatePayTypeVisibility(hasAlipay: Boolean, hasWechat: Boolean) {
        when {
            hasAlipay && hasWechat -> {
                binding.payTypeView.visibility = View.VISIBLE
                binding.wechat.visibility = View.VISIBLE
                binding.alipay.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                selectPayType(1)
            }

            hasWechat -> {
                binding.payTypeView.visibility = View.VISIBLE
                binding.wechat.visibility = View.VISIBLE
                binding.alipay.visibility = View.GONE
                binding.line.visibility = View.GONE
                selectPayType(0)
            }

            hasAlipay -> {
                binding.payTypeView.visibility = View.VISIBLE
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.VISIBLE
                binding.line.visibility = View.GONE
                selectPayType(1)
            }

            else -> {
                binding.payTypeView.visibility = View.GONE
            }
        }
    }

    private fun onAccountClick() {
        // A true result means an existing VIP account was found, so the screen closes the same way
        // as after a successful payment.
        VipAccountDialog(this) {
            if (it) {
                showToastById(R.string.pay_sdk_welcome_vip)
                finishWithCallback()
            } else {
                showToastById(R.string.pay_sdk_failed_to_find_account)
            }
        }.show()
    }

    private fun onAlipayClick() {
        // Re-filtering makes the adapter move its selection back to the default SKU of the new
        // list.
        selectPayType(1)
        refreshSkuList()
    }

    private fun onWechatClick() {
        selectPayType(0)
        refreshSkuList()
    }

    private fun onPayBtnClick() {
        onPayClick()
    }

    /**
     * After a login from here, the checkbox is ticked, so preparePay goes straight to payment
     * without the confirm dialog.
     */
    private fun onPayClick() {
        FunReportSdk.getInstance().reportEventWithParams("d_y_b", mapOf("from" to fromParam))
        val loggedIn = PaySdk.isLoggedIn
        if (loggedIn) {
            preparePay()
        } else {
            UIHelper.showLogin(this) {
                binding.checkBox.isChecked = true
                preparePay()
            }
        }
    }

    private fun finishWithCallback() {
        // Reset first, so the paying marker never outlives the screen's success path.
        AppSettings.skuTypeInPaying = 0
        // The callback runs at most once, because it is cleared right after it is invoked.
        pendingAction?.let {
            it.invoke()
            pendingAction = null
        }
        onBackPressed()
    }

    private fun preparePay() {
        // An unticked agreement asks for confirmation. Accepting ticks the box and pays, and
        // dismissing the dialog pays nothing.
        if (!binding.checkBox.isChecked) {
            PayConfirmDialog(this) {
                binding.checkBox.isChecked = true
                startPay()
            }.show()
        } else {
            startPay()
        }
    }

    /**
     * Sends the general success event, plus a source-specific one when a source tag is set. It
     * then sends events keyed by SKU type and by payChannel. For example, type 0 with payChannel 2
     * sends z_f, wx_z_f, y_z_f and wx_y_z_f.
     */
    private fun reportPaySuccess(sku: Sku) {
        FunReportSdk.getInstance().reportEvent("vip_sub_suc")
        if (fromParam.isNotEmpty()) {
            FunReportSdk.getInstance().reportEvent("vip_sub_suc_${fromParam}")
        }

        val wxPay = sku.type == 0
        val aliPay = sku.type == 1
        val zPay = sku.payChannel == 5
        val yPay = sku.payChannel == 2
        val jPay = sku.payChannel == 1
        val nPay = sku.payChannel == 0
        val zsPay = sku.payChannel == 4
        FunReportSdk.getInstance().reportEvent("z_f")
        if (wxPay) FunReportSdk.getInstance().reportEvent("wx_z_f")
        if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_z_f")
        if (zPay) {
            FunReportSdk.getInstance().reportEvent("z_z_f")
            if (wxPay) FunReportSdk.getInstance().reportEvent("wx_z_z_f")
            if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_z_z_f")
        }
        if (yPay) {
            FunReportSdk.getInstance().reportEvent("y_z_f")
            if (wxPay) FunReportSdk.getInstance().reportEvent("wx_y_z_f")
            if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_y_z_f")
        }
        if (jPay) {
            FunReportSdk.getInstance().reportEvent("j_z_f")
            if (wxPay) FunReportSdk.getInstance().reportEvent("wx_j_z_f")
            if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_j_z_f")
        }
        if (nPay) {
            FunReportSdk.getInstance().reportEvent("n_z_f")
            if (wxPay) FunReportSdk.getInstance().reportEvent("wx_n_z_f")
            if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_n_z_f")
        }
        if (zsPay) {
            FunReportSdk.getInstance().reportEvent("zs_z_f")
            if (wxPay) FunReportSdk.getInstance().reportEvent("wx_zs_z_f")
            if (aliPay) FunReportSdk.getInstance().reportEvent("zfb_zs_z_f")
        }
    }

    // 0: WeChat, 1: Alipay
    private fun selectPayType(type: Int) {
        // Both views are derived from the single payType value, so at most one is marked selected.
        payType = type
        binding.alipay.isSelected = payType == 1
        binding.wechat.isSelected = payType == 0
    }

    private fun refreshSkuList() {
        // For example, with two type-1 SKUs and three type-0 SKUs, payType 0 passes the three
        // WeChat ones. submitList copies the list into the adapter's own storage either way.
        val list = if (payType != -1) {
            skuList.filter { sku -> sku.type == payType }.toMutableList()
        } else {
            skuList
        }
        skuAdapter.submitList(list)
        // submitList may have moved the selection, so the button and agreement text must be
        // rebuilt.
        refreshPrice()
    }

    private fun startPay() {
        val sku = selectedSku ?: return
        // Type-5 SKUs need a Huawei login first. If that login fails, nothing happens and no
        // message is shown.
        if (sku.type == 5) {
            PaySdk.ensureHuaweiLogin(this, true) {
                if (it.isSuccess) {
                    startPayment(sku)
                }
            }
        } else {
            startPayment(sku)
        }
    }

    private fun refreshPrice() {
        val sku = selectedSku
        if (sku == null) {
            binding.payBtnText.setText(R.string.pay_vip_now)
            return
        }

        // Trial SKUs get the trial label, and all other SKUs get the priced label.
        binding.payBtnText.text = if (sku.isTrial()) {
            getString(R.string.pay_vip_trial_now)
        } else {
            getString(R.string.pay_vip_now_money)
        }

        // vip text
        binding.checkBox.text = buildAgreementSpan(sku).apply {
            // Subscription SKUs add a sentence giving the renewal price and period after the two
            // links.
            if (sku.isSubscriptionSku()) {
                append(getString(R.string.vip_check_tip_part3))
                append(sku.subscribePriceText())
                append(getString(R.string.vip_check_tip_part4))
                append(sku.getPeriodLabel())
                append(getString(R.string.vip_check_tip_part5))
            }
        }.create()
    }

    /**
     * Builds the agreement text with two clickable links. SpanUtils applies each setClickSpan to
     * the text appended just before it, so both labels are clickable while the joining text is
     * not. The builder is returned without create(), so refreshPrice can append more before
     * calling create().
     */
    private fun buildAgreementSpan(sku: Sku?): SpanUtils {
        val isVip = sku != null && sku.isSubscriptionSku()
        return SpanUtils.with(binding.checkBox).apply {
            append(getString(R.string.vip_check_tip_part1))
            append(getString(if (isVip) R.string.vip_terms else R.string.user_agreement))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isVip) {
                        showVipTerms(this@PurchaseActivity)
                    } else {
                        showTerms(this@PurchaseActivity)
                    }
                }
            })
            append(getString(R.string.vip_check_tip_part2))
            append(getString(if (isVip) R.string.vip_subscribe else R.string.privacy_policy))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isVip) {
                        showVipSubscribe(this@PurchaseActivity)
                    } else {
                        showPrivacyPolicy(this@PurchaseActivity)
                    }
                }
            })
        }
    }

    private fun startPayment(sku: Sku) {
        // Marks the SKU type being paid before the SDK starts. A failure below clears it, and a
        // success clears it through finishWithCallback.
        AppSettings.skuTypeInPaying = sku.skuType
        PaySdk.pay(this, sku, paySuccess = {
            showToastById(R.string.pay_sdk_pay_success)
            reportPaySuccess(it)
            finishWithCallback()
        }, payFail = { skuFail, code, msg ->
            AppSettings.skuTypeInPaying = 0
            MessageDialog(this)
                .setContent(msg.orEmpty())
                .setButton(App.instance.getString(R.string.ok))
                .show()
        })
    }

    /**
     * Leaving without success drops the pending callback, so it never runs.
     */
    override fun onDestroy() {
        PayBannerFragment.indexListener = null
        pendingAction = null
        super.onDestroy()
    }

    override fun isTransparentStatusBar(): Boolean = true

    /**
     * The adapter keeps its own copy of the SKUs and the index of the highlighted card. It reads
     * itemWidth and calls refreshPrice on the activity.
     */
    inner class SkuAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<PayItemBinding2>>() {
        private val skus = mutableListOf<Sku>()
        private var selectedIndex = 0

        fun submitList(value: MutableList<Sku>) {
            skus.clear()
            skus.addAll(value)
            // Selects the first default SKU, or else index 0. For example, [a, b(default), c]
            // selects 1. An empty list selects 0, and getSelectedSku then returns null through
            // getOrNull.
            selectedIndex = value.indexOfFirst { it.isDefault() }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        fun getSelectedSku() = skus.getOrNull(selectedIndex)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<PayItemBinding2> {
            val binding = PayItemBinding2.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<PayItemBinding2>, position: Int) {
            val sku = skus[position]
            val binding = holder.binding
            // A zero width keeps the width set by the item layout.
            if (itemWidth != 0)
                binding.root.layoutParams.width = itemWidth
            binding.root.isSelected = selectedIndex == position
            binding.name.text = sku.name
            val skuBadge = sku.getSkuBadge()
            // A SKU's own badge comes first. Without one, the first card shows the new-user badge,
            // and other cards hide the badge.
            if (skuBadge != null) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.text = skuBadge
            } else if (position == 0) {
                binding.badge.setText(R.string.badge_new_user)
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }
            // The price shows a 12dp currency symbol followed by the bold trial or regular price.
            binding.price.text = SpanUtils().append(currencySymbol)
                .setFontSize(12, true)
                .append(if (sku.isTrial()) sku.getTrialPrice() else sku.getDisplayPrice())
                .setBold()
                .create()
            var purchaseDescription = sku.getPurchaseDescription()
            purchaseDescription = (purchaseDescription ?: "")
            // The strike-through is applied only when the description starts with the currency
            // symbol, so it marks an old price. Other text stays plain, and an empty description
            // clears the text left by a recycled view.
            if (purchaseDescription.isNotEmpty()) {
                binding.price2.text = purchaseDescription
                binding.price2.setStrikeThrough(purchaseDescription.startsWith(currencySymbol))
            } else {
                binding.price2.text = ""
            }
            holder.itemView.setOnClickListener {
                // Reads the position at click time rather than the bound position, so the index
                // stays correct after the list changes. Rebinding all cards moves the highlight,
                // and refreshPrice updates the pay button.
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                refreshPrice()
            }
        }

        override fun getItemCount(): Int = skus.size
    }
}
