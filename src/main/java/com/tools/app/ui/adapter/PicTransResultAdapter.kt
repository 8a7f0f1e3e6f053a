/*
 * Shows one row per original image path, loaded as a circular image, with the translated-image
 * view hidden. While binding it keeps a reference to the holder bound at selectedPosition.
 * setOriginals replaces the list and redraws every row.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutPicTransImageResultItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadCircleImage

class PicTransResultAdapter(private val context: Context? = null) : RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    private var selectedPosition = 0
    private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>, position: Int) {
        // With recycling off, a bound holder is not handed to another position, so the saved
        // selectedHolder still shows its own row.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        binding.original.loadCircleImage(originals[position])
        // Every row starts with the translated view gone, whatever state that view had before.
        binding.image.isGone = true
        // If that position is bound more than once, selectedHolder ends up as the holder from the
        // latest bind.
        if (position == selectedPosition) {
            selectedHolder = holder
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
        val binding = LayoutPicTransImageResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        return originals.size
    }

    fun setOriginals(original: ArrayList<String>) {
        originals.clear()
        originals.addAll(original)
        notifyDataSetChanged()
    }

}
