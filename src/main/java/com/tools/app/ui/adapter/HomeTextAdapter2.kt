/*
 * Shows Translate records in a ListAdapter diffed by TranslateDiffCallback and adds a text search
 * on top of it. submitList keeps the whole list in allItems and hands the base class only the
 * records that match the current query; search filters that same full list again. Each holder gets
 * its click listeners once, in onCreateViewHolder, and looks up its record through
 * bindingAdapterPosition at click time. The clicks speak the translation, copy a text, delete the
 * record from the database, toggle the favourite state or call clickCallback. Binding fills in
 * texts, language names, speak-button visibility and favourite state; a "FAVORITE" payload
 * refreshes only the favourite button.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.TextItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.speakTranslation
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.ui.view.FavoriteTipView

/**
 * 翻译列表适配器
 *
 * 功能：
 * 1. 显示翻译记录
 * 2. 支持点击播放语音
 * 3. 支持点击复制文本
 * 4. 支持收藏功能
 * 5. 支持删除记录
 *
 */
class HomeTextAdapter2(private val clickCallback: ((Translate) -> Unit)? = null) :
    ListAdapter<Translate, BaseViewHolderWithBinding<TextItemBinding>>(TranslateDiffCallback()) {

    // 收藏时传给 favorite() 及收藏提示视图的分组标识
    var filterId: Int? = null

    // 全部记录与搜索词：列表只显示原文或译文含搜索词的记录
    private var allItems: List<Translate> = emptyList()
    /**
     * Empty by default, and matches accepts every record for an empty query, so nothing is
     * filtered until search is called.
     */
    private var query = ""

    /**
     * A null list becomes empty. For example, with 3 records and query "cat" where one source
     * contains "Cat", allItems keeps all 3 and only 1 is displayed.
     */
    override fun submitList(list: List<Translate>?) {
        allItems = list.orEmpty()
        // Filtering with the stored query keeps an active search applied when fresh data arrives.
        super.submitList(allItems.filter { it.matches(query) })
    }

    /**
     * allItems is left unchanged, so search("") brings back every record from the last submitList.
     */
    fun search(query: String) {
        this.query = query
        // This calls super instead of this.submitList. The override would overwrite allItems with
        // the filtered subset, and a later, broader query could not recover the other records.
        super.submitList(allItems.filter { it.matches(query) })
    }

    // 播放按钮点击事件处理
    private fun onPlayClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        // 上报播放日志
        FunReportSdk.getInstance().reportEvent("text_dia_play")
        // bindingAdapterPosition is -1 (NO_POSITION) while the holder is unbound or an update is
        // pending, and the check keeps getItem from being called then.
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            // Only a Lottie play button gets the animation callbacks: the first loads the speak
            // animation from assets and plays it, the second cancels it and restores the static
            // icon.
            if (view is LottieAnimationView) {
                // getItem reads the displayed, filtered list, which matches the position the user
                // tapped.
                val item = adapter.getItem(position)
                item.speakTranslation({
                    view.setImageAssetsFolder("speak/images")
                    view.setAnimation("speak/data.json")
                    view.playAnimation()
                }, {
                    view.cancelAnimation()
                    view.setImageResource(R.drawable.speak_active)
                })
            } else {
                // A play view that is not a Lottie view calls speakTranslation with no animation
                // callbacks.
                adapter.getItem(position).speakTranslation()
            }
        }
    }

    // 复制译文
    private fun onSourceClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            val item = adapter.getItem(position)
            // Copies the record's target text; this handler is attached to copyDst.
            copyToClipboard(item.target)
        }
    }

    // 复制原文
    private fun onTargetClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            val item = adapter.getItem(position)
            // Copies the record's source text; this handler is attached to copySrc.
            copyToClipboard(item.source)
        }
    }

    // 删除
    private fun onDeleteClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            val item = adapter.getItem(position)
            // Only the database row is removed here. The displayed list changes only when a new
            // list is submitted.
            AppDatabase.getDatabase().getTranslateDao().delete(item)
        }
    }

    /**
     * 收藏点击处理
     *
     * @param holder ViewHolder，用于访问视图
     * @param adapter 当前 Adapter，用于访问数据和参数
     * @param view 点击的视图
     *
     */
    private fun onFavoriteClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            // 获取当前 item 数据（使用 adapter 参数）
            val item = adapter.getItem(position)

            // 记录操作前的收藏状态（用于判断是收藏还是取消收藏）
            val wasFavorite = item.isFavorite()

            // ========== 更新数据 ==========
            // 切换收藏状态，并传入当前分组标识
            val updated = item.favorite(!wasFavorite, adapter.filterId)

            // 保存到数据库
            AppDatabase.getDatabase().getTranslateDao().update(item)

            // ========== 更新 UI ==========
            // 更新收藏按钮文本和图标
            holder.binding.favoriteText.apply {
                // The label and icon read item.isFavorite() after favorite() and the database
                // update, not the earlier wasFavorite value.
                setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                    0,
                    0
                )
            }

            // 显示收藏提示视图
            val activity = findFragmentActivity(holder.binding.root.context)
            // The tip appears only when the row's context resolves to a FragmentActivity;
            // otherwise it is skipped.
            activity?.let {
                // Both the record and the value returned by favorite() are passed, together with
                // the same filterId.
                FavoriteTipView.show2(it, item, updated, adapter.filterId)
            }
        }
    }

    // 卡片点击
    private fun onItemClick(holder: BaseViewHolderWithBinding<TextItemBinding>, adapter: HomeTextAdapter2, view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            // With no clickCallback, a card click does nothing.
            adapter.clickCallback?.invoke(adapter.getItem(position))
        }
    }

    // 绑定数据到列表项
    // 将翻译数据（源文本、目标文本、语言等）绑定到列表项的 UI 控件上
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<TextItemBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // ========== 绑定文本内容 ==========
        binding.fromText.text = item.source
        binding.toText.text = item.target

        // ========== 根据语音可用性控制播放按钮的显示（通过 visibility 控制） ==========
        // 使用 visibility 控制：可用时显示（VISIBLE），不可用时隐藏（GONE）
        binding.toSpeakAnimation.visibility = if (item.canSpeakTranslation()) View.VISIBLE else View.GONE

        // ========== 绑定语言 ==========
        // 显示语言名称
        binding.fromLang.text = getLanguageDisplayName(item.fromLang)
        binding.toLang.text = getLanguageDisplayName(item.toLang)

        // 根据收藏状态更新按钮文本和图标
        binding.favoriteText.apply {
            setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                0,
                0
            )
        }
    }

    // ========== 监听收藏状态变化（支持部分更新） ==========
    // payload 为 "FAVORITE" 时只更新收藏状态，避免刷新整个 item
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<TextItemBinding>, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. For example, payloads ["FAVORITE"] update just the
        // button, while an empty list goes to super, which runs the full two-argument bind.
        val item = getItem(position)
        // 第一个 payload 为收藏标记时，只更新收藏状态，不刷新整个 item
        if (payloads.firstOrNull() == "FAVORITE") {
            val binding = holder.binding
            binding.favoriteText.apply {
                setText(if (item.isFavorite()) R.string.favorite_yes else R.string.favorite)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (item.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                    0,
                    0
                )
            }
        } else {
            // 其他更新类型，使用默认处理（刷新整个 item）
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // 创建视图持有者（使用 ViewBinding）
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<TextItemBinding> {
        // Listeners are set once per holder rather than on every bind, which is why each handler
        // resolves the record from the position at click time.
        val holder = BaseViewHolderWithBinding(
            TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        // ========== 设置按钮点击事件（传递 adapter 引用） ==========
        val adapter = this

        // 播放翻译语音
        holder.binding.toSpeakAnimation.setOnClickListener { onPlayClick(holder, adapter, it) }

        // 复制文本
        holder.binding.copyDst.setOnClickListener { onSourceClick(holder, adapter, it) }
        // Attached to copySrc, the source-copy button.
        holder.binding.copySrc.setOnClickListener { onTargetClick(holder, adapter, it) }

        // 删除
        holder.binding.deleteText.setOnClickListener { onDeleteClick(holder, adapter, it) }

        // 收藏
        holder.binding.favoriteText.setOnClickListener { onFavoriteClick(holder, adapter, it) }

        // 列表点击
        holder.binding.root.setOnClickListener { onItemClick(holder, adapter, it) }

        // The returned holder already has all of its click listeners attached.
        return holder
    }
}
