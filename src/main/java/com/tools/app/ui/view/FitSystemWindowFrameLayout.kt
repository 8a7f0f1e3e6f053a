/*
 * Gives the same window insets to every child instead of stopping at the first child that consumes
 * them, so overlapping children can each pad for the system bars. Each newly added child asks for
 * a fresh inset pass, so it gets insets without waiting for the next layout change.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class FitSystemWindowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        ViewCompat.requestApplyInsets(child)
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var returnInsets = super.dispatchApplyWindowInsets(insets)
        if (null != insets && !insets.isConsumed) {
            val childCount = childCount
            for (i in 0 until childCount) {
                // Every child receives the original insets, and the value returned is the last
                // child's result.
                returnInsets = this.getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
        return returnInsets
    }
}
