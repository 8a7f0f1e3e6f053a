/*
 * A subscription screen built on BaseVipFragment: an image banner, a comment banner filled from a
 * raw JSON resource, a three-column grid of Sku plans and a pay button. Tapping a plan in
 * PlanAdapter changes its selected position and then calls updatePayButton. selectedItem and
 * isVipAvailable read the adapter's selection and the agreement checkbox. refreshViews pushes the
 * base class's items into the grid, relabels the button and posts a margin check. onViewCreated
 * runs setupBanner before initData.
 */
package com.tools.app.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVip2Binding
import app.binding.PayItemBinding
import app.binding.VipCommentBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.App2
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.currencySymbol
import com.tools.app.common.getDisplayPrice
import com.tools.app.common.getPurchaseDescription
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.getTrialPrice
import com.tools.app.common.setStrikeThrough
import com.tools.app.utils.FileUtils2 as FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import payment.Sku
import com.tools.app.common.GSON

class VipFragment2 : BaseVipFragment() {


    /**
     * The binding is created once through a static method "inflate" called by reflection. Because the
     * delegate is lazy, every onCreateView on this fragment instance returns the same view tree.
     */
    private val binding: FragmentVip2Binding by lazy {
        FragmentVip2Binding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as FragmentVip2Binding
    }

    private val planAdapter = PlanAdapter()

    /**
     * Parsed once, when the fragment object is built, through App2.app rather than the fragment's
     * context; a null parse result becomes an empty list, so the comment banner receives no items.
     */
    private val plans: List<VipActivity.Comment> =
        GSON.fromJson<List<VipActivity.Comment>>(
            FileUtils.readRawResource(App2.app, R.raw.vc),
            ParameterizedTypeImpl(VipActivity.Comment::class.java)
        ) ?: emptyList()


    private fun setupBanner() {
        // Three plans share each row; more plans wrap into further rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireComponentActivity(), 3)
        binding.recyclerView.adapter = planAdapter

        binding.payButton.setOnClickListener {
            vipActivity?.onPayClick()
        }

        binding.scrollView.setNoTouchAreaHeight(dpToPx(215f))


        // Observes viewLifecycleOwner rather than the fragment, so the banner is bound to the
        // view's lifecycle; it cycles the three drawables every 4000 ms.
        binding.banner
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(
                BannerImageAdapter2(
                    listOf(
                        R.drawable.vip_banner_0,
                        R.drawable.vip_banner_1,
                        R.drawable.vip_banner_2
                    )
                )
            )
            .setIndicator(CircleIndicator(requireComponentActivity()))
            .setLoopTime(4000)


        // Shows the parsed plans comments, advancing every 6000 ms.
        binding.commentBanner
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(CommentBannerAdapter())
            .setIndicator(CircleIndicator(requireComponentActivity()))
            .setLoopTime(6000)

    }

    /**
     * Relabels the pay button from the selected plan, preferring the Sku's own button text and
     * otherwise composing title, 5dp gap, currency symbol and price. The checkbox is refreshed on
     * both paths, with the item only when one is selected.
     */
    private fun updatePayButton() {
        val item = selectedItem
        if (item == null) {
            updateAgreeCheckBox(binding.checkbox)
            binding.payButton.setText(R.string.pay_vip_now)
            return
        }

        val trial = item.isTrial
        // A trial plan gets the trial title and, below, the trial price instead of the display
        // price.
        val titleRes = if (trial) {
            R.string.pay_vip_trial_now
        } else {
            R.string.pay_vip_now_money
        }
        val buttonText = item.getSubscribeButtonText()
        // Null and empty button text are both treated as absent and fall through to the composed
        // label.
        if (buttonText.isNullOrEmpty()) {
            val spannable = SpanUtils.with(binding.payButton)
                .append(getString(titleRes))
                .appendSpace(dpToPxInt(5))
                .append(currencySymbol)
                .append(if (trial) item.getTrialPrice() else item.getDisplayPrice())
                .create()

            binding.payButton.text = spannable
        } else {
            binding.payButton.text = buttonText
        }

        updateAgreeCheckBox(binding.checkbox, item)
    }



    /**
     * Holds its own copy of the plans; selectedPosition indexes into it and is reset by every
     * setPlans call.
     */
    inner class PlanAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<PayItemBinding>>() {
        private val items = mutableListOf<Sku>()
        private var selectedPosition = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<PayItemBinding> {
            val binding = PayItemBinding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<PayItemBinding>,
            position: Int
        ) {
            val sp = items[position]
            val binding = holder.binding

            binding.root.isSelected = selectedPosition == position
            binding.name.text = sp.getName()

            // Badge precedence: the Sku's badge if any, else the new-user badge for position 0
            // only, else hidden. Position 0 without a Sku badge shows the new-user badge.
            val badge = sp.getSkuBadge()
            if (badge != null) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.text = badge
            } else if (position == 0) {
                binding.badge.setText(R.string.badge_new_user)
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }

            // In SpanUtils a style call applies to the text appended just before it, so only the
            // currency symbol is set to 15dp.
            val spannable = SpanUtils()
                .append(currencySymbol)
                .setFontSize(15, true)
                .append(if (sp.isTrial) sp.getTrialPrice() else sp.getDisplayPrice())
                .create()
            binding.price.text = spannable

            val otherPrice = sp.getPurchaseDescription()
            // Clearing the text is needed because holders are reused; otherwise a previous plan's
            // description would stay visible.
            if (otherPrice.isNullOrEmpty()) {
                binding.price2.text = ""
            } else {
                binding.price2.text = otherPrice
                // Strike-through is applied only when the description begins with the currency
                // symbol, and removed otherwise, so a reused holder does not keep it.
                binding.price2.setStrikeThrough(otherPrice.startsWith(currencySymbol))
            }

            holder.itemView.setOnClickListener {
                // Reads the position at click time rather than the bound one; if it is -1,
                // getSelectedPlan returns null and the button shows the plain label.
                selectedPosition = holder.bindingAdapterPosition
                // A full refresh is needed so the previously selected row also redraws without its
                // selected state.
                notifyDataSetChanged()
                updatePayButton()
            }
        }

        override fun getItemCount(): Int = items.size

        fun setPlans(plans: List<Sku>) {
            items.clear()
            items.addAll(plans)
            // Defaults to the first plan whose period is 2, else 0. Periods [1, 3, 2] select
            // position 2; [1, 3] select 0.
            selectedPosition = plans.indexOfFirst { it.period == 2 }.takeIf { it >= 0 } ?: 0
            notifyDataSetChanged()
        }

        fun getSelectedPlan(): Sku? {
            // Null when the list is empty or the position is out of range.
            return items.getOrNull(selectedPosition)
        }
    }

    override fun refreshViews() {
        // When selectedIndex is -1 every item is shown; otherwise only those whose index equals
        // it.
        planAdapter.setPlans(if (selectedIndex != -1) items.filter { it.index == selectedIndex }.toMutableList() else items)
        updatePayButton()
        // Posted so the positions and heights read there reflect the layout after the new plans
        // are bound.
        binding.root.post { adjustMarginsForBanner() }
    }

    // Widens the spacing when there is room left between the comment banner and the bottom layout.
    private fun adjustMarginsForBanner() {
        // Example: banner top 800 px and height 300 give bottom 1100; a bottom layout at 1200
        // leaves 100 px, more than 20dp at density 2 (40 px), so both margins grow. Margins are
        // only raised here, never reset.
        val bannerLocation = IntArray(2)
        binding.commentBanner.getLocationInWindow(bannerLocation)
        val bannerBottom = bannerLocation[1] + binding.commentBanner.height

        val bottomLayoutLocation = IntArray(2)
        binding.bottomLayout.getLocationInWindow(bottomLayoutLocation)

        if (bottomLayoutLocation[1] - bannerBottom > dpToPxInt(20)) {
            val layoutParams =
                binding.vipPrivilege1.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = dpToPxInt(15)
            binding.vipPrivilege1.layoutParams = layoutParams

            val layoutParams2 = binding.praise.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.topMargin = dpToPxInt(25)
            binding.praise.layoutParams = layoutParams2
        }
    }

    override val selectedItem: Sku? get() {
        return planAdapter.getSelectedPlan()
    }

    override val isVipAvailable: Boolean get() {
        // The agreement checkbox alone decides whether purchase is allowed.
        return binding.checkbox.isChecked
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built root; the inflater and container passed in are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and listeners are wired before initData.
        setupBanner()
        initData()
    }

    /**
     * Takes the plans list parsed at construction, so it reflects the raw resource only.
     */
    inner class CommentBannerAdapter :
        BannerAdapter<VipActivity.Comment, BaseViewHolderWithBinding<VipCommentBinding>>(plans) {

        override fun onCreateHolder(
            parent: ViewGroup?,
            viewType: Int
        ): BaseViewHolderWithBinding<VipCommentBinding> {
            val binding = VipCommentBinding.inflate(layoutInflater, parent, false)
            return BaseViewHolderWithBinding(binding)
        }

        override fun onBindView(
            holder: BaseViewHolderWithBinding<VipCommentBinding>?,
            data: VipActivity.Comment,
            position: Int,
            size: Int
        ) {
            holder?.binding?.run {
                // Avatar drawables are looked up by name from the position, e.g. position 2 gives
                // comment_avatar2; getIdentifier returns 0 when no such drawable exists.
                avatar.setImageResource(
                    App2.app.resources.getIdentifier(
                        "comment_avatar${position}", "drawable", App2.app.packageName
                    )
                )
                nameText.text = data.name
                descText.text = data.desc
            }
        }
    }

    override fun onVipStatusLoaded(vip: Boolean) {
        // Checks the box for VIP users, which also makes isVipAvailable true.
        binding.checkbox.isChecked = vip
    }
}
