/*
 * Displays capture-mode labels, given as string resource IDs, and highlights the row at
 * selectedPosition by marking its text view selected. setModes replaces the list and redraws every
 * row. Each time the selected row is bound, its root view is stored in selectedView. A click on a
 * row goes to listener.chooseMode with that row's root and the position it was bound at. The
 * adapter never changes selectedPosition itself, so a caller that moves the selection must trigger
 * a rebind for the highlight to follow.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCaptureModeBinding
import com.tools.app.base.BaseViewHolderWithBinding

/**
 * 拍摄模式适配器
 *
 * 功能：
 * 1. 显示拍摄模式列表
 * 2. 标记选中项
 * 3. 通过监听器回调点击事件
 */
class CaptureModeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCaptureModeBinding>>() {
    // 拍摄模式文本资源ID列表
    private val modes = mutableListOf<Int>()

    // 当前选中的位置
    var selectedPosition = 0

    // 当前选中项的视图
    var selectedView: View? = null
        /**
         * Assigned only during binding, so it stays null until the selected position is first
         * bound and then holds the view from the most recent bind of that position.
         */
        private set

    // 监听器
    var listener: OnItemClickListener? = null

    // ViewHolder创建
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemCaptureModeBinding> {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemCaptureModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    /**
     * 绑定数据
     *
     * 功能：
     * 1. 设置模式文本
     * 2. 设置选中状态
     * 3. 记录选中视图
     * 4. 绑定点击事件
     *
     * @param holder ViewHolder
     * @param position 位置索引
     */
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCaptureModeBinding>, position: Int) {
        // 获取当前项
        val item = modes[position]
        // Both the selected flag and selectedView are set from selectedPosition as it is at bind
        // time; a later change to it shows only after the row is bound again.
        val binding = holder.binding
        // 设置模式文本
        binding.mode.setText(item)
        // 设置选中状态
        binding.mode.isSelected = position == selectedPosition
        // 如果是选中项，记录选中视图
        if (position == selectedPosition) {
            selectedView = binding.root
        }
        // 点击事件（委托给监听器处理）
        binding.root.setOnClickListener { handleItemClick(binding, position, it) }
    }

    /**
     * 设置模式列表
     *
     * @param modes 模式资源ID列表
     */
    fun setModes(modes: List<Int>) {
        this.modes.clear()
        this.modes.addAll(modes)
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    // 设置点击监听器
    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    // 点击事件处理方法
    private fun handleItemClick(
        binding: ItemCaptureModeBinding,
        position: Int,
        view: View
    ) {
        // The position is the one captured when the row was bound, not the holder's current
        // adapter position.
        listener?.chooseMode(binding.root, position)
    }

    // 获取数据项数量
    override fun getItemCount(): Int {
        // Counts the modes from the last setModes call; it is 0 until then.
        return modes.size
    }

    /**
     * 点击监听器接口
     */
    interface OnItemClickListener {
        /**
         * 项目点击事件
         *
         * @param view 被点击的视图
         * @param position 位置索引
         */
        fun chooseMode(view: View, position: Int)
    }
}
