/*
 * Shows pairs of original and translated images, one row per translation. A row's translated image
 * is shown or hidden by tapping the row, or by calling toggleSelectedImage for the selected row.
 * Bound holders are stored by position in boundHolders, and toggleSelectedImage uses them to reach
 * a row without rebinding. setResults needs originals to have at least as many entries as
 * translations, because the row count comes from translations and both lists are indexed by the
 * same position.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutPicTransImageResultItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadCircleImage

class PicTransToggleAdapter(private val context: Context? = null) : RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    private val translations = ArrayList<String>()
    private var selectedPosition = 0
    /**
     * Entries are not cleared by setResults. An entry is only overwritten when its position is
     * bound again.
     */
    private val boundHolders = HashMap<Int, BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>()
    /**
     * Holders are never recycled, so each row keeps its shown or hidden state and the holder kept
     * for its position stays a live row.
     */
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>, position: Int) {
        holder.setIsRecyclable(false)
        boundHolders[position] = holder
        val binding = holder.binding
        binding.original.loadCircleImage(originals[position])
        // Visibility is not set here, so a rebound row keeps the shown or hidden state its image
        // view already had.
        binding.image.loadCircleImage(translations[position])
        binding.root.setOnClickListener {
            binding.toggleImage()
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
        // For example, 3 translations with 2 originals give 3 rows, and binding the third row
        // fails on originals[2].
        return translations.size
    }

    /**
     * Both lists are copied into the adapter's own lists, so later changes to the arguments do not
     * reach the adapter.
     */
    fun setResults(original: ArrayList<String>, translation: ArrayList<String>) {
        originals.clear()
        translations.clear()
        originals.addAll(original)
        translations.addAll(translation)
        notifyDataSetChanged()
    }

    fun toggleSelectedImage() {
        // Nothing happens if the selected position has not been bound yet.
        boundHolders[selectedPosition]?.let {
            it.binding.toggleImage()
        }
    }

    // Switches the translated image between shown and hidden
    private fun LayoutPicTransImageResultItemBinding.toggleImage() {
        if (image.isVisible) {
            image.isGone = true
        } else {
            image.isVisible = true
        }
    }

    /**
     * This does not rebind anything; toggleSelectedImage reaches the new position once that row
     * has been bound.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
