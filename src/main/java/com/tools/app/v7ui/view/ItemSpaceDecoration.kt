/*
 * Reserves a coloured gap below each row except the last, and paints it. getItemOffsets makes the
 * room and onDraw fills it, and both use the same position test.
 */
package com.tools.app.v7ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [space] pixels in the colour [colorRes] between the rows of a vertical list; none
 * after the last row.
 */
class ItemSpaceDecoration(private val space: Int, @ColorRes private val colorRes: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Only positions 0 to last - 1 get the gap. With 5 items, rows 0 to 3 get space pixels,
        // while row 4 and a view with no adapter position (-1) get none.
        outRect.set(0, 0, 0, if (position in 0 until last) space else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is resolved again on every draw, from the list's context.
        paint.color = ContextCompat.getColor(parent.context, colorRes)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val top = child.bottom.toFloat()
            // The bar spans the list's padded width and runs from the row's bottom edge down space
            // pixels.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + space, paint)
        }
    }
}
