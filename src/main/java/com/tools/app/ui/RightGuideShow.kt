/*
 * Shows a tip popup above the chat screen's language button and dims the window while it is open.
 * The class is invoked as a function: it marks the tip as shown, posts the popup to the root view
 * so positions are read after layout, and returns whether View.post queued the work.
 */
package com.tools.app.ui

import android.graphics.Color
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.TextView
import com.bxg.goldtrans.k1.R
import com.tools.app.common.AppSettings
import com.tools.app.common.dpToPxInt

internal class RightGuideShow(private val fragment: ChatTranslateFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        AppSettings.isChatRightGuideShown = true
        // The flag is set before posting, so the tip is not offered again even if the posted block
        // never runs.
        return fragment.binding.root.post {
            val rightIntLocation = intArrayOf(0, 0)
            fragment.binding.enButton.getLocationOnScreen(rightIntLocation)
            val popContent = TextView(fragment.requireComponentActivity())
            popContent.setBackgroundResource(R.drawable.chat_right_guide)
            popContent.text = fragment.getString(R.string.chat_right_guide_content)
            popContent.textSize = 18f
            popContent.setTextColor(Color.BLACK)
            popContent.gravity = Gravity.CENTER_VERTICAL
            popContent.setPadding(
                dpToPxInt(20), 0,
                dpToPxInt(20), 0
            )
            val popWindow = PopupWindow(
                popContent,
                dpToPxInt(266),
                dpToPxInt(145),
                true
            )
            popWindow.contentView.setOnClickListener {
                popWindow.dismiss()
            }
            popWindow.setOnDismissListener {
                fragment.setWindowAlpha(1.0f)
            }
            // Example: on a 1080 px wide screen at density 3, x is 1080 − 870 = 210 px and y is
            // 465 px above the button's top, so the 435 px tall popup ends 30 px above the button.
            popWindow.showAtLocation(
                fragment.binding.root,
                Gravity.NO_GRAVITY,
                fragment.resources.displayMetrics.widthPixels - dpToPxInt(290),
                rightIntLocation[1] - dpToPxInt(155)
            )
            fragment.setWindowAlpha(0.7f)
        }
    }
}
