package com.tools.app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Spacing of the phrase list's cards: 15dp at the sides, 10dp between cards and above the first. */
class PhraseItemDecoration(binding: ViewBinding) : RecyclerView.ItemDecoration() {
    private val density = binding.root.resources.displayMetrics.density

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = (15 * density).toInt()
        val gap = (10 * density).toInt()
        outRect.set(side, if (parent.getChildAdapterPosition(view) == 0) gap else 0, side, gap)
    }
}
