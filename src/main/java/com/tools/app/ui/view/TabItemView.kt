/*
 * Builds a tab cell in code: a FrameLayout holding a count dot or badge, a bold title and a 34dp
 * icon. Callers set the title and icon with setTitleAndIcon, then call setSelectedState, setDot or
 * setBadge. The private selected, titleRes and hasBadge fields carry state between those calls,
 * and setFullScreenTheme reads selected, so it must run again after the selection changes.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bxg.goldtrans.k1.R
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt

class TabItemView(context: Context):FrameLayout(context) {
    private lateinit var iconView:ImageView;

    private lateinit var nameView:TextView;

    private lateinit var dotView:TextView;

    private var titleRes:Int = 0
    private var selected:Boolean = false
    /**
     * Null until setDot or setBadge runs and true only after setBadge; that is the only case in
     * which setSelectedState(true) clears the indicator.
     */
    private var hasBadge:Boolean? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        setBackgroundColor(Color.TRANSPARENT)
        dotView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f)
            visibility = View.GONE
            setBackgroundResource(R.drawable.bg_circle_dot)
        }
        // The dot is centred horizontally and then shifted 20dp right, so it lands near the icon's
        // upper-right corner; the icon is added later and draws above it where they overlap.
        addView(dotView, LayoutParams(dpToPx(12.0f).toInt(), dpToPx(12.0f).toInt()).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            leftMargin = dpToPx(20f).toInt()
            topMargin = dpToPx(5.0f).toInt()
        })

        nameView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            setPaintFlags(this.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG)
            // The colour comes from the sel_tab_color state list, so setSelected in
            // setSelectedState switches the title colour until setFullScreenTheme replaces the
            // list.
            setTextColor(ContextCompat.getColorStateList(
                getContext(), R.color.sel_tab_color
            ))
        }
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPxInt(5)
            gravity = Gravity.BOTTOM or Gravity.CENTER
        })

        iconView = ImageView(context)
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        addView(
            iconView, LayoutParams(dpToPxInt(34), dpToPxInt(34)).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dpToPxInt(5)
            })
    }



    /**
     * 切换选中状态样式
     */
    fun setSelectedState(setSelect: Boolean) {
        if (setSelect) {
            setSelected(true)
            selected = true
            if (hasBadge == true) {
                dotView.setText("")
                dotView.setBackgroundResource(0)
                dotView.setVisibility(View.GONE)
            }
        } else {
            // Deselecting restores the title from titleRes, which setTitleAndIcon must have set
            // first.
            nameView.setText(titleRes)
            setSelected(false)
            selected = false
        }
    }

    fun setTitleAndIcon(titleResId: Int, iconId: Int) {
        titleRes = titleResId
        nameView.setText(titleResId)
        iconView.setImageResource(iconId)
    }

    /**
     * status is used as a drawable resource id, and the dot view is resized to a 28 by 7dp strip.
     */
    fun setBadge(status: Int) {
        val lp = dotView.getLayoutParams()
        lp.width = dpToPx(28.0f).toInt()
        lp.height = dpToPx(7.0f).toInt()
        dotView.setText("")
        dotView.setBackgroundResource(status)
        dotView.setVisibility(View.VISIBLE)
        hasBadge = true
    }

    fun setDot(status: Int) {
        val lp = dotView.getLayoutParams()
        lp.width = dpToPx(12.0f).toInt()
        lp.height = dpToPx(12.0f).toInt()
        dotView.setBackgroundResource(R.drawable.bg_circle_dot)
        // status is a count: 3 shows "3", 1 shows an empty dot, and 0 or a negative value hides
        // the dot.
        if (status > 1) {
            dotView.setText(status.toString())
            dotView.setVisibility(View.VISIBLE)
        } else if (status == 1) {
            dotView.setText("")
            dotView.setVisibility(View.VISIBLE)
        } else {
            dotView.setText("")
            dotView.setVisibility(View.GONE)
        }
        hasBadge = false
    }

    /**
     * 全屏主题
     */
    fun setFullScreenTheme(isFullScreen: Boolean) {
        // In full screen the title is white at alpha 0.5 when not selected, judged by selected at
        // call time; otherwise it gets the black colour at full alpha.
        if (isFullScreen) {
            nameView.setTextColor(Color.WHITE)
            if (selected) {
                nameView.setAlpha(1.0f)
            } else {
                nameView.setAlpha(0.5f)
            }
        } else {
            nameView.setTextColor(ContextCompat.getColorStateList(getContext(),
                R.color.black
            ))
            nameView.setAlpha(1.0f)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
