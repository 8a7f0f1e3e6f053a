/*
 * Base screen for VIP purchase pages: it loads SKUs in a coroutine, picks which set to offer by
 * distribution channel, and manages two optional tabs whose selection sets selectedIndex.
 * Subclasses supply the tab views, the selected item, and how views refresh after each change.
 * initData should run once the tab views exist, because the listeners are attached only to
 * non-null views from getTabView. It also builds the agreement checkbox text with clickable links,
 * switching to subscription terms and price wording for subscription SKUs.
 */
package com.tools.app.ui.vip

import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import channel.ChannelChecker
import com.bxg.goldtrans.k1.R
import com.tools.app.AppEvents2
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.getPeriodLabel
import com.tools.app.common.getSubscribePrice as subscribePriceText
import com.tools.app.common.isSubscriptionSku
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.common.showVipSubscribe
import com.tools.app.common.showVipTerms
import com.tools.app.flowbus.observe
import com.blankj.utilcode.util.SpanUtils
import com.tools.pay.PaySdk
import com.tools.pay.platform.setSandbox
import kotlinx.coroutines.launch
import payment.Sku

abstract class BaseVipFragment : BaseFragment() {

    /**
     * Only indexes 0 and 1 are requested. The default null leaves the tabs without listeners and
     * makes every visibility or selection call on them do nothing.
     */
    open fun getTabView(index: Int): View? = null

    private val firstTabView: View? get() = getTabView(0)
    private val secondTabView: View? get() = getTabView(1)

    /**
     * -1 means no tab is chosen. The Huawei and Honor branches reset it to -1, and the other
     * branch sets it to 0 or 1 through setTabVisibility, unless neither type exists.
     */
    var selectedIndex = -1
    /**
     * initData clears this list and refills it on each load, so entries never pile up across
     * loads.
     */
    val items = mutableListOf<Sku>()

    abstract val selectedItem : Sku?
    abstract val isVipAvailable : Boolean
    abstract fun refreshViews()
    abstract fun onVipStatusLoaded(vip: Boolean)

    fun initData() {
        // isSticky = true asks to get the last VIP_CHANGED event as well, so the current VIP state
        // reaches the subclass without waiting for a new change.
        observe<Any>(AppEvents2.VIP_CHANGED, isSticky = true) {
            onVipStatusLoaded(Data.isFeatureEnabled())
        }

        firstTabView?.setOnClickListener {
            selectTab(0)
            refreshViews()
        }

        secondTabView?.setOnClickListener {
            selectTab(1)
            refreshViews()
        }

        // Launched in lifecycleScope, so the load is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            val skus = Data.loadSkus()
            // Group the SKUs by type
            val subscribeSkus = ArrayList<Sku>()
            val studentSkus = ArrayList<Sku>()
            val permanentSkus = ArrayList<Sku>()
            val vipSkus = ArrayList<Sku>()
            // SKUs of any type other than 0, 1, 5 or 7 are dropped.
            for (sku in skus) {
                when (sku.type) {
                    0 -> vipSkus.add(sku)
                    1 -> permanentSkus.add(sku)
                    5 -> subscribeSkus.add(sku)
                    7 -> studentSkus.add(sku)
                }
            }

            // Branch order sets priority. For example, a Huawei build with no type-5 SKUs skips
            // the first branch and falls through to the permanent-plus-VIP list.
            if (ChannelChecker.isHuawei() && subscribeSkus.isNotEmpty()) {
                items.clear()
                items.addAll(subscribeSkus)
                selectedIndex = -1
            } else if (ChannelChecker.isHonor() && studentSkus.isNotEmpty()) {
                items.clear()
                items.addAll(studentSkus)
                selectedIndex = -1
                // Only the Honor student branch turns sandbox mode off.
                PaySdk.setSandbox(false)
            } else {
                items.clear()
                items.addAll(permanentSkus)
                // Permanent SKUs come first, so items holds permanent SKUs followed by VIP ones.
                items.addAll(vipSkus)
                // 根据类型有无决定是否展示 tabs
                setTabVisibility(permanentSkus.isNotEmpty(), vipSkus.isNotEmpty())
            }

            // Runs after items and the selection are set, so subclasses render the final list.
            refreshViews()
        }
    }

    private fun selectTab(index: Int) {
        selectedIndex = index
        secondTabView?.isSelected = index == 1
        firstTabView?.isSelected = index == 0
    }

    private fun setTabVisibility(showFirst: Boolean, showSecond: Boolean) {
        if (showFirst && showSecond) {
            firstTabView?.isVisible = true
            secondTabView?.isVisible = true
            // When both types exist, the second (VIP) tab starts selected.
            selectTab(1)
        } else if (showFirst) {
            firstTabView?.isVisible = true
            secondTabView?.isVisible = false
            selectTab(0)
        } else if (showSecond) {
            firstTabView?.isVisible = false
            secondTabView?.isVisible = true
            selectTab(1)
        } else {
            // 都不显示
            firstTabView?.isVisible = false
            secondTabView?.isVisible = false
        }
    }

    /**
     * Without a SKU, or with a non-subscription SKU, the links point to the user agreement and the
     * privacy policy.
     */
    open fun updateAgreeCheckBox(checkBox: CheckBox, sku: Sku? = null) {
        val isSubscribe = sku != null && sku.isSubscriptionSku()
        val spanUtils = SpanUtils.with(checkBox)
            .append(getString(R.string.vip_check_tip_part1))
            .append(getString(if (isSubscribe) R.string.vip_terms else R.string.user_agreement))
            .setClickSpan(ContextCompat.getColor(requireComponentActivity(), com.mobile.auth.R.color.colorPrimary), false) {
                if (isSubscribe) showVipTerms(requireComponentActivity())
                else showTerms(requireComponentActivity())
            }
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubscribe) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(ContextCompat.getColor(requireComponentActivity(), com.mobile.auth.R.color.colorPrimary), false) {
                if (isSubscribe) showVipSubscribe(requireComponentActivity())
                else showPrivacyPolicy(requireComponentActivity())
            }

        // The price and period sentence is appended only for subscription SKUs, after both links.
        if (sku != null && sku.isSubscriptionSku()) {
            spanUtils
                .append(getString(R.string.vip_check_tip_part3))
                .append(sku.subscribePriceText())
                .append(getString(R.string.vip_check_tip_part4))
                .append(sku.getPeriodLabel())
                .append(getString(R.string.vip_check_tip_part5))
        }

        checkBox.text = spanUtils.create()
    }

    /**
     * This is null when the host activity is not a VipActivity.
     */
    val vipActivity : VipActivity? get() {
        return requireComponentActivity() as? VipActivity
    }
}
