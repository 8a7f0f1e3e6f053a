/*
 * A subscription screen that shows a looping image banner, a three-column grid of purchasable
 * plans and a list of user comments read from a bundled JSON resource. The inherited items and
 * selectedIndex feed refreshViews, which loads the grid with either every item or only those whose
 * index matches, then calls updatePrice to rewrite the pay button from the chosen plan. Tapping a
 * plan moves the adapter's selection and calls updatePrice again, so the button and agreement
 * checkbox track the grid. The checkbox state is what isVipAvailable reports.
 */
package com.tools.app.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.currencySymbol
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getTrialPrice
import com.tools.app.common.setStrikeThrough
import app.binding.FragmentVip4Binding
import app.binding.VipCommentBinding as ItemCommentBinding
import app.binding.ItemPay4Binding
import com.tools.app.utils.FileUtils2
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import payment.Sku
import com.tools.app.common.GSON
import com.tools.app.App2

class VipFragment4 : BaseVipFragment() {
    /**
     * Inflated on first access without a parent and handed back as the root view by onCreateView.
     */
    private val binding by lazy { FragmentVip4Binding.inflate(layoutInflater) }
    private val planAdapter = PlanAdapter()
    /**
     * The agreement checkbox doubles as the availability flag, so onVipStatusLoaded below ticks it
     * for users who are already VIP.
     */
    override val isVipAvailable get() = binding.checkBox.isChecked
    override fun onVipStatusLoaded(isVip: Boolean) {
        binding.checkBox.isChecked = isVip
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Tying the banner to the view lifecycle lets it pause and resume with the view; the three
     * drawables rotate every 4000 ms. The returned banner is not used by onViewCreated.
     */
    private fun setupBanner(): Banner<*, *> = binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        .setAdapter(
            VipBannerAdapter(
                listOf(
                    R.drawable.vip_banner_0, R.drawable.vip_banner_1, R.drawable.vip_banner_2
                )
            )
        ).setIndicator(RectangleIndicator(requireComponentActivity())).setLoopTime(4000)

    /**
     * Inner so it can use the fragment's layoutInflater and call updatePrice on a tap.
     */
    inner class PlanAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay4Binding>>() {
        // A position within plans, separate from the fragment's own selectedIndex, which filters
        // items by Sku.index.
        private var selectedIndex = 0
        private var plans = mutableListOf<Sku>()
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemPay4Binding> = BaseViewHolderWithBinding(
            ItemPay4Binding.inflate(layoutInflater, parent, false)
        )

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPay4Binding>, position: Int
        ) {
            val plan = plans[position]
            val binding = holder.binding
            binding.root.isSelected = selectedIndex == position
            binding.name.text = plan.name
            // A badge from the plan wins; failing that, only the first card shows the new-user
            // badge, and any other card hides it.
            val badgeText = plan.getSkuBadge()
            if (badgeText != null) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.text = badgeText
            } else {
                if (position == 0) {
                    binding.badge.setText(R.string.badge_new_user)
                    binding.badge.visibility = View.VISIBLE
                } else {
                    binding.badge.visibility = View.GONE
                }
            }
            // The currency symbol is set at 15 sp ahead of the trial price for trial plans or the
            // display price otherwise.
            binding.price.text = SpanUtils().append(currencySymbol).setFontSize(15, true)
                .append(if (plan.isTrial) plan.getTrialPrice() else plan.getDisplayPrice()).create()
            val description = plan.getPurchaseDescription().orEmpty()
            if (description.isNotEmpty()) {
                binding.price2.text = description
                // A description that starts with the currency symbol is taken as a price and
                // struck through; other text stays plain.
                binding.price2.setStrikeThrough(description.startsWith(currencySymbol))
            } else {
                // Cleared because holders are recycled and could still show a previous plan's
                // text.
                binding.price2.text = ""
            }
            holder.itemView.setOnClickListener {
                // Reads the position at click time, not the captured one, and rebinds everything
                // so the previously selected card loses its selected state.
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                updatePrice()
            }
        }

        override fun getItemCount(): Int = plans.size
        fun setPlans(newPlans: List<Sku>) {
            plans.clear()
            plans.addAll(newPlans)
            // For plans [a, b (default), c] this selects 1; with no default, or an empty list, it
            // falls back to 0.
            selectedIndex = newPlans.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        // Null when the list is empty, which updatePrice treats as "no plan chosen".
        val selectedPlan: Sku?
            get() = plans.getOrNull(selectedIndex)
    }

    override val selectedItem: Sku? get() = planAdapter.selectedPlan

    override fun refreshViews() {
        // A selectedIndex of -1 means show all items; any other value keeps only items whose index
        // equals it.
        planAdapter.setPlans(if (selectedIndex != -1) items.filter { it.index == selectedIndex }
            .toMutableList() else items)
        updatePrice()
    }


    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBanner()
        binding.recyclerView.layoutManager = GridLayoutManager(requireComponentActivity(), 3)
        binding.recyclerView.adapter = planAdapter
        binding.commentRecycler.layoutManager = LinearLayoutManager(requireComponentActivity())
        binding.commentRecycler.adapter = CommentAdapter()
        binding.payButton.setOnClickListener {
            vipActivity?.onPayClick()
        }
        initData()
    }

    private fun updatePrice() {
        val selected = selectedItem
        // With no plan the button shows the plain pay text and the checkbox is updated without a
        // plan.
        if (selected == null) {
            updateAgreeCheckBox(binding.checkBox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }
        val prefix = if (selected.isTrial) R.string.pay_vip_trial_now
        else R.string.pay_vip_now_money
        val text = selected.getSubscribeButtonText()
        // Button text from the plan overrides the built label; otherwise it is prefix, a 5 dp gap,
        // the symbol and the trial or display price.
        if (text.isNullOrEmpty()) {
            binding.payButton.text = SpanUtils.with(binding.payButton).append(getString(prefix))
                .appendSpace(dpToPxInt(5)).append(currencySymbol).append(
                    if (selected.isTrial) selected.getTrialPrice() else selected.getDisplayPrice()
                ).create()
        } else {
            binding.payButton.text = text
        }
        updateAgreeCheckBox(binding.checkBox, selected)
    }


    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * Parsed once per adapter from the raw resource; a null parse result becomes an empty list
         * so getItemCount returns 0.
         */
        private val comments: List<VipActivity.Comment> = GSON.fromJson<List<VipActivity.Comment>?>(
            FileUtils2.readRawResource(App2.app, R.raw.vc),
            ParameterizedTypeImpl(VipActivity.Comment::class.java)
        ) ?: emptyList()

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemCommentBinding> = BaseViewHolderWithBinding(
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemCommentBinding>, position: Int
        ) {
            val comment = comments[position]
            val binding = holder.binding
            // Avatars are bundled drawables looked up by name: comment_avatar0, comment_avatar1, ...
            binding.avatar.setImageResource(
                App2.app.resources.getIdentifier(
                    "comment_avatar$position", "drawable", App2.app.packageName
                )
            )
            binding.nameText.text = comment.name
            binding.descText.text = comment.desc
        }

        override fun getItemCount(): Int = comments.size
    }
}

class VipBannerAdapter(datas: List<Int>) : BannerImageAdapter<Int>(datas) {
    override fun onBindView(
        holder: BannerImageHolder?, data: Int?, position: Int, size: Int
    ) {
        // A null entry falls back to resource id 0.
        holder?.imageView?.setImageResource(data ?: 0)
    }
}
