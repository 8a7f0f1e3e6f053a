/*
 * Base for bottom panel dialogs. onCreate inflates the shared panel layout and wires its close
 * button to dismiss. It then adds the view returned by createContentView into the panel and only
 * afterwards calls bindContent, so subclasses build views in the first method and wire them in the
 * second. getPanelHeight picks the sizing: zero wraps content, while a positive value makes the
 * content fill the panel and fixes the window at that many pixels, bottom-aligned at full width.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getSystemBarsHeight

abstract class BasePanelDialog(context: Context) : BaseDialog(context, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_panel, null)
        setContentView(dialogView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (getPanelHeight() > 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT))
        findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        val contentLayout = findViewById<ConstraintLayout>(R.id.root)
        val contentView = createContentView()
        // The existing padding is read so the bottom can be grown rather than replaced; 16px of
        // bottom padding plus a 48px system bar height gives 64px.
        val paddingLeft = contentView.paddingLeft
        val paddingTop = contentView.paddingTop
        val paddingRight = contentView.paddingRight
        val paddingBottom = contentView.paddingBottom
        // When no FragmentActivity is found behind the view's context, the bar height is taken as
        // 0 and the padding stays as it was.
        val activity = findFragmentActivity(contentView.context)
        val navBarHeight = if (activity != null) activity.getSystemBarsHeight() else 0
        contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navBarHeight)
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (getPanelHeight() > 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        contentLayout.addView(contentView, lp)
        bindContent()
        window?.run {
            addFlags(Int.MIN_VALUE)
            setNavigationBarColor(Color.WHITE)
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = if (getPanelHeight() > 0) getPanelHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    open fun getPanelHeight() = 0

    abstract fun createContentView(): View

    abstract fun bindContent()
}
