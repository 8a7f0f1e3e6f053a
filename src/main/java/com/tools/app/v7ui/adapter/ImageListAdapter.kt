/*
 * Shows images in a RecyclerView, with each row's overlays set by the item's status, and passes
 * taps on status-1 items to the listener. A status-1 row loads result.pasteImagePath, and every
 * other status loads the item's own path. replaceItems only swaps the backing list, so callers
 * trigger a refresh for the change to appear.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tools.app.base.BaseViewHolderWithBinding
import app.binding.MultiImgItemBinding
import app.model.PathResultBean as ImageBean

class ImageListAdapter(
    private val listener: OnResultClickListener?
) : RecyclerView.Adapter<BaseViewHolderWithBinding<MultiImgItemBinding>>() {
    private val items = mutableListOf<ImageBean>()

    fun replaceItems(data: ArrayList<ImageBean>) {
        items.clear()
        items.addAll(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<MultiImgItemBinding> {
        return BaseViewHolderWithBinding(
            MultiImgItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<MultiImgItemBinding>,
        position: Int
    ) {
        val item = items[position]
        var path = item.path
        // Status 0 shows the load view and plays its animation, 2 shows the failure view, 1 shows
        // multiBoxAmplify with no status overlay, and any other value hides both multiBoxAmplify
        // and the status view.
        when (item.status) {
            0 -> {
                holder.binding.run {
                    multiBoxAmplify.isVisible = false
                    multiStatusView.isVisible = true
                    multiStatusFail.isVisible = false
                    multiStatusLoad.isVisible = true
                    holder.binding.multiStatusLoad.playAnimation()
                }
            }

            1 -> {
                path = item.result.pasteImagePath
                holder.binding.run {
                    multiBoxAmplify.isVisible = true
                    multiStatusView.isVisible = false
                }
            }

            2 -> {
                holder.binding.run {
                    multiStatusView.isVisible = true
                    multiStatusFail.isVisible = true
                    multiStatusLoad.isVisible = false
                    multiBoxAmplify.isVisible = false
                }
            }

            else -> {
                holder.binding.run {
                    multiBoxAmplify.isVisible = false
                    multiStatusView.isVisible = false
                }
            }
        }
        // Loads through the application context rather than the row's context, so the request is
        // tied to the app and not to an activity's lifecycle.
        Glide.with(Utils.getApp())
            .load(path)
            .into(holder.binding.multiBoxImg)

        // Taps on rows with any status other than 1 do nothing; the position passed is the one
        // captured when the row was bound.
        holder.binding.root.setOnClickListener {
            if (item.status == 1) {
                listener?.onItemClick(position)
            }
        }
    }

    interface OnResultClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Stops the load animation started for status 0, so a recycled row does not keep playing it.
     */
    override fun onViewRecycled(holder: BaseViewHolderWithBinding<MultiImgItemBinding>) {
        super.onViewRecycled(holder)
        holder.binding.multiStatusLoad.cancelAnimation()
    }
}
