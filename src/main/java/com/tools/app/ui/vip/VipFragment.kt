/*
 * Shows the plans that BaseVipFragment loads, and gives the chosen plan and the agreement checkbox
 * back to it through selectedItem and isVipAvailable. refreshViews fills the plan adapter and then
 * calls updatePrice, and every click on a plan calls updatePrice again, so the pay button label
 * follows the selection. The banner pager advances itself: each PayBannerFragment reports through
 * the static indexListener, this fragment turns to the next page, and a page callback keeps the
 * indicator dots in step.
 */
package com.tools.app.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemPayBinding
import app.binding.VipCommentBinding
import app.binding.VipFragmentBinding
import com.bxg.goldtrans.k1.R
import com.google.gson.Gson
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.currencySymbol
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getTrialPrice
import com.tools.app.ui.PayBannerFragment
import payment.Sku

/**
 * The purchase page of the default skin: the animated banners (PayBannerFragment, one page each,
 * with their indicators), the plans, the users' comments, the agreement checkbox and the pay button.
 */
class VipFragment : BaseVipFragment(), PayBannerFragment.IndexListener {
    /**
     * Inflated lazily and kept for the fragment's life, so onCreateView returns the same root each
     * time it is called.
     */
    private val binding by lazy { VipFragmentBinding.inflate(layoutInflater) }
    private val planAdapter = PlanAdapter()
    /**
     * The size of this list sets the banner's page count and the wrap-around in onIndexChanged, so
     * a new page needs a matching indicator here.
     */
    private val indicators by lazy { listOf(binding.indicator0, binding.indicator1, binding.indicator2, binding.indicator3) }

    override val selectedItem: Sku? get() = planAdapter.selectedPlan

    override val isVipAvailable: Boolean get() = binding.checkbox.isChecked

    override fun onVipStatusLoaded(vip: Boolean) {
        binding.checkbox.isChecked = vip
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.banner.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = indicators.size

            // Each page gets its own position as the "index" argument.
            override fun createFragment(position: Int) = PayBannerFragment().apply { arguments = bundleOf("index" to position) }
        }
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicators.forEachIndexed { i, indicator -> indicator.isSelected = i == position }
            }
        })
        // The listener is held statically on PayBannerFragment, so the VipFragment that set it
        // most recently receives the callbacks of every banner.
        PayBannerFragment.indexListener = this
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = planAdapter
        binding.commentRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.commentRecycler.adapter = CommentAdapter()
        binding.payButton.setOnClickListener { vipActivity?.onPayClick() }
        initData()
    }

    /** A banner whose animation has played hands on to the next one. */
    override fun onIndexChanged(index: Int) {
        // The pager is touched only while the fragment has a view. The page wraps around: with
        // four pages, index 3 gives (3 + 1) % 4 = 0.
        if (view != null) binding.banner.currentItem = (index + 1) % indicators.size
    }

    override fun refreshViews() {
        // When the fragment's selectedIndex is not -1, only SKUs whose index equals it are shown;
        // otherwise all items are shown. setPlans resets the selection, so updatePrice has to
        // follow it.
        planAdapter.setPlans(if (selectedIndex != -1) items.filter { it.index == selectedIndex } else items)
        updatePrice()
    }

    private fun updatePrice() {
        val selected = selectedItem
        // The checkbox is updated before the null check, so this also runs when no plan is
        // selected.
        updateAgreeCheckBox(binding.checkbox, selected)
        if (selected == null) {
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        val price = if (selected.isTrial) selected.getTrialPrice() else selected.getDisplayPrice()
        val prefix = getString(if (selected.isTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now_money)
        // A non-empty button text from the SKU wins; otherwise the label is the prefix, a space,
        // the currency symbol and the price, taking the trial price for a trial SKU.
        binding.payButton.text = selected.getSubscribeButtonText().takeUnless { it.isNullOrEmpty() } ?: "$prefix $currencySymbol$price"
    }

    inner class PlanAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPayBinding>>() {
        private val plans = mutableListOf<Sku>()
        /**
         * This is the row's position in plans, kept apart from the fragment's own selectedIndex
         * that refreshViews filters by.
         */
        private var selectedIndex = 0

        val selectedPlan: Sku? get() = plans.getOrNull(selectedIndex)

        fun setPlans(newPlans: List<Sku>) {
            plans.clear()
            plans.addAll(newPlans)
            // The first SKU marked as default is preselected, or else the first row. With an empty
            // list, index 0 makes selectedPlan null through getOrNull.
            selectedIndex = newPlans.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        override fun getItemCount() = plans.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolderWithBinding(ItemPayBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemPayBinding>, position: Int) {
            val plan = plans[position]
            holder.binding.run {
                root.isSelected = selectedIndex == position
                name.text = plan.name
                badge.text = plan.getSkuBadge()
                // The badge is hidden when the SKU has no badge text.
                badge.visibility = if (badge.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                price.text = currencySymbol + if (plan.isTrial) plan.getTrialPrice() else plan.getDisplayPrice()
                secondaryPrice.text = plan.getPurchaseDescription().orEmpty()
            }
            holder.itemView.setOnClickListener {
                // The position is read at click time, because the position given at bind time can
                // be stale. A full rebind redraws both the old and the new selected row, and
                // updatePrice then refreshes the pay button.
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                updatePrice()
            }
        }
    }

    inner class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<VipCommentBinding>>() {
        /**
         * Comments are parsed once from the raw resource when the adapter is created. A JSON null
         * gives an empty list through orEmpty.
         */
        private val comments = resources.openRawResource(R.raw.vc).reader().use {
            Gson().fromJson(it, Array<VipActivity.Comment>::class.java)
        }.orEmpty()

        override fun getItemCount() = comments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolderWithBinding(VipCommentBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<VipCommentBinding>, position: Int) {
            holder.binding.nameText.text = comments[position].name
            holder.binding.descText.text = comments[position].desc
        }
    }
}
