/*
 * Sets per-item margins so the first and last items can sit centered on the screen, with
 * edgeSpacing between the other items. Each call measures the item, recomputes centerOffset from
 * its width, and writes the margins into the item's layout params rather than into outRect.
 */
package com.tools.app.translate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth

// 列表项间距装饰类，首尾项按屏幕居中
class SpacingDecoration : RecyclerView.ItemDecoration() {
    private var edgeSpacing = 0
    private var centerOffset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 强制测量以获取准确宽度
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val fallbackWidth = dpToPx(120) // 备用宽度
        val itemWidth = if (view.measuredWidth > 0) view.measuredWidth else fallbackWidth
        // For example, a 1080 px screen and a 200 px item give 1080/2 - 200/2 = 440 px. An item
        // wider than the screen makes the offset negative.
        centerOffset = getScreenWidth(view.context) / 2 - itemWidth / 2

        val position = parent.getChildAdapterPosition(view)
        // Throws if the RecyclerView has no adapter attached.
        val itemCount = parent.adapter!!.itemCount

        val (left, right) = when {
            // 处理第一个和最后一个项目
            position == 0 && itemCount == 1 -> 0 to 0 // 单个项目不加边距
            position == 0 -> {
                // If centerOffset is smaller than the edge spacing, both sides use centerOffset.
                if (centerOffset >= dpToPx(edgeSpacing)) {
                    centerOffset to dpToPx(edgeSpacing)
                } else {
                    centerOffset to centerOffset
                }
            }
            position == itemCount - 1 -> { // 最后一个项目
                if (centerOffset >= dpToPx(edgeSpacing)) {
                    dpToPx(edgeSpacing) to centerOffset
                } else {
                    centerOffset to centerOffset
                }
            }
            else -> dpToPx(edgeSpacing) to dpToPx(edgeSpacing)
        }

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Every item gets a fixed 10 px top and bottom margin.
        layoutParams.setMargins(left, 10, right, 10)
        view.layoutParams = layoutParams

        super.getItemOffsets(outRect, view, parent, state)
    }
}
