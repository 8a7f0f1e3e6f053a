/*
 * A VIP purchase screen that shows a three-column grid of subscription plans, a list of user
 * comments read from a raw JSON resource, and an image banner that loops on its own. When the base
 * class calls refreshViews, the plans (filtered to one index group if one is set) go to
 * PlanAdapter, which chooses the default plan. The chosen plan then sets the pay button text and
 * the agreement checkbox through refreshPrice. Tapping a plan changes the choice and runs
 * refreshPrice again, and the pay button hands off to vipActivity's onPayClick.
 */
package com.tools.app.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVip5Binding
import app.binding.VipCommentBinding as ItemCommentBinding
import app.binding.ItemPay5Binding
import com.bxg.goldtrans.k1.R
import com.tools.app.App2
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.currencySymbol
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getTrialPrice
import com.tools.app.utils.FileUtils2
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import payment.Sku
import com.tools.app.common.GSON

class VipFragment5 : BaseVipFragment() {

    /**
     * Created once per fragment instance on first use, and onCreateView returns its root, so every
     * later access reaches these same views.
     */
    private val binding: FragmentVip5Binding by lazy { FragmentVip5Binding.inflate(layoutInflater) }

    private val planAdapter = PlanAdapter()

    inner class PlanAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPay5Binding>>() {
        private val plans = mutableListOf<Sku>()
        // This is a position in plans. It can point past the end when plans is empty, and then
        // selectedPlan returns null through getOrNull.
        private var selectedIndex = 0

        val selectedPlan: Sku? get() = plans.getOrNull(selectedIndex)

        fun setPlans(plans: List<Sku>) {
            this.plans.clear()
            this.plans.addAll(plans)
            // Example: for [A, B(default), C] this gives 1. With no default plan, indexOfFirst
            // returns -1, takeIf rejects it, and the choice falls back to 0.
            selectedIndex =
                plans.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
            // The list and the selection both change here, so every row is bound again.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = BaseViewHolderWithBinding(
            ItemPay5Binding.inflate(layoutInflater, parent, false)
        )

        override fun getItemCount() = plans.size

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPay5Binding>,
            position: Int
        ) {
            val plan = plans[position]
            holder.binding.apply {
                root.isSelected = selectedIndex == position
                name.text = plan.name

                // The SKU's own badge comes first, then a new-user badge on the first row only,
                // and otherwise no badge. Each branch sets visibility because holders are
                // recycled.
                val badgeText = plan.getSkuBadge()
                if (badgeText != null) {
                    this.badge.visibility = View.VISIBLE
                    this.badge.text = badgeText
                } else if (position == 0) {
                    this.badge.setText(R.string.badge_new_user)
                    this.badge.visibility = View.VISIBLE
                } else {
                    this.badge.visibility = View.GONE
                }

                // SpanUtils applies setFontSize to the last appended text, so the currency symbol
                // is 15dp and the price uses the default size. Trial plans show their trial price.
                val ss = SpanUtils()
                    .append(currencySymbol)
                    .setFontSize(15, true).append(
                        if (plan.isTrial) plan.getTrialPrice() else plan.getDisplayPrice()
                    ).create()
                price.text = ss

                val price2Text = plan.getPurchaseDescription() ?: ""
                if (price2Text.isNotEmpty()) {
                    price2.text = price2Text
                    // The text is struck through only when it starts with the currency symbol, so
                    // it reads as an old price. For example "$9.99" is struck and plain wording is
                    // not.
                    price2.setStrikeThrough(price2Text.startsWith(currencySymbol))
                } else {
                    // Cleared explicitly so a recycled holder does not keep another plan's text.
                    price2.text = ""
                }

                holder.itemView.setOnClickListener {
                    // The position is read when the click happens, not taken from bind time. If
                    // the holder has been removed it is RecyclerView.NO_POSITION, and selectedPlan
                    // then becomes null.
                    selectedIndex = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                    // refreshPrice reads selectedItem, which is selectedPlan, so the button
                    // follows the new choice.
                    refreshPrice()
                }
            }
        }
    }

    class CommentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommentBinding>>() {
        /**
         * Parsed once per adapter from R.raw.vc as a JSON list of Comment. A null parse result
         * becomes an empty list, so no rows appear.
         */
        private val comments = (GSON.fromJson<List<VipActivity.Comment>>(
            FileUtils2.readRawResource(
                App2.app,
                R.raw.vc
            ), ParameterizedTypeImpl(VipActivity.Comment::class.java)
        ) ?: emptyList<VipActivity.Comment>())

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = BaseViewHolderWithBinding(
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = comments.size

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemCommentBinding>,
            position: Int
        ) {
            val comment = comments[position]
            holder.binding.apply {
                // The avatar is looked up by name, for example position 2 gives comment_avatar2.
                // getIdentifier returns 0 when no such drawable exists.
                avatar.setImageResource(
                    App2.app.resources.getIdentifier(
                        "comment_avatar$position",
                        "drawable",
                        App2.app.packageName
                    )
                )
                nameText.text = comment.name
                descText.text = comment.desc
            }
        }
    }

    /**
     * With a chosen plan, the button shows the SKU's own button text if it has one. Otherwise it
     * shows the pay label, a 5dp gap, the symbol and the trial or display price. With no plan
     * chosen, the default label is shown and the checkbox is updated without an item.
     */
    private fun refreshPrice() {
        selectedItem?.let { item ->
            val freeTrial = item.isTrial
            val payText = getString(if (freeTrial) R.string.pay_vip_trial_now else R.string.pay_vip_now_money)
            val payTextV = item.getSubscribeButtonText()

            // setup subscription button text
            if (payTextV.isNullOrEmpty()) {
                val ss = SpanUtils.with(binding.payButton)
                    .append(payText)
                    .appendSpace(dpToPxInt(5))
                    .append(currencySymbol)
                    .append(if (freeTrial) item.getTrialPrice() else item.getDisplayPrice())
                    .create()
                binding.payButton.text = ss
            } else {
                binding.payButton.text = payTextV
            }

            updateAgreeCheckBox(binding.agreeCheckBox, item)
        } ?: run {
            updateAgreeCheckBox(binding.agreeCheckBox)
            binding.payButton.setText(R.string.pay_vip_now)
        }
    }

    override fun refreshViews() {
        // This selectedIndex belongs to the base class, not the adapter. For example, 1 keeps only
        // items whose index is 1, and -1 shows every item.
        planAdapter.setPlans(when {
            selectedIndex != -1 -> {
                items.filter { it.index == selectedIndex }.toMutableList()
            }
            else -> {
                items
            }
        })
        // Runs after setPlans has reset the adapter's choice, so the button matches the newly
        // chosen plan.
        refreshPrice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters and listeners are attached before initData runs.
        setupBanner()

        initData()
    }

    override val selectedItem: Sku? get() = planAdapter.selectedPlan

    /**
     * The agreement checkbox state is what this fragment reports as VIP availability.
     */
    override val isVipAvailable: Boolean get() = binding.agreeCheckBox.isChecked

    override fun onVipStatusLoaded(isVipAvailable: Boolean) {
        binding.agreeCheckBox.isChecked = isVipAvailable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    private fun setupBanner(): Banner<*, *> {
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireComponentActivity(), 3)
        binding.recyclerView.adapter = planAdapter

        binding.commentRecycler.layoutManager = LinearLayoutManager(requireComponentActivity())
        binding.commentRecycler.adapter = CommentAdapter()

        binding.payButton.setOnClickListener { vipActivity?.onPayClick() }

        binding.scrollView.setNoTouchAreaHeight(dpToPx(197f))

        // Bound to the view lifecycle, it cycles three images every 4000 ms with a rectangle
        // indicator.
        return binding.banner.addBannerLifecycleObserver(viewLifecycleOwner).setAdapter(
            BannerAdapter2(
                listOf(
                    R.drawable.vip_banner_0,
                    R.drawable.vip_banner_1,
                    R.drawable.vip_banner_2,
                )
            )
        )
            .setIndicator(RectangleIndicator(requireComponentActivity()))
            .setLoopTime(4000)
    }

    class BannerAdapter2(datas: List<Int>) : BannerImageAdapter<Int>(datas) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: Int?,
            position: Int,
            size: Int
        ) {
            // A null entry is passed as resource 0.
            holder?.imageView?.setImageResource(data ?: 0)
        }
    }
}
