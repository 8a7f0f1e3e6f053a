/*
 * Shows the original and translated text together in a bottom sheet that a close button dismisses.
 * Its views are set up in onCreate rather than at construction. There the content fills its
 * container, the root's bottom padding grows by the system bar height of the hosting activity, and
 * the window height comes from dialogWidth.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.TextShowDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.base.BaseDialog
import com.tools.app.common.getScreenHeight
import kotlin.math.roundToInt
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getSystemBarsHeight

class TextPreviewDialog(
    context: Context,
    private val originText: String,
    private val transText: String,
) : BaseDialog(context, 0) {

    private val binding = TextShowDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Returns 90 percent of the screen height from getScreenHeight, rounded to whole pixels; a
     * 2000 px screen gives 1800.
     */
    private fun dialogWidth() = (getScreenHeight(App.instance).times(0.9)).roundToInt()

    private fun fillTexts() {
        binding.originText.setText(originText)
        binding.transText.setText(transText)
        // Clearing focus after setting the text keeps the translation field from starting out
        // focused.
        binding.transText.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When dialogWidth is zero or less, both the content height here and the window height
        // below fall back to WRAP_CONTENT instead of fixed sizes.
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (dialogWidth() <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            )
        )
        binding.close.setOnClickListener(::onCloseClick)
        // Leave room for the navigation bar below the content
        binding.root.apply {
            val activity = findFragmentActivity(context)
            // If no FragmentActivity is found for the context, no extra bottom padding is added.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + (activity?.let { it.getSystemBarsHeight() } ?: 0)
            )
        }
        fillTexts()

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height =
                    if (dialogWidth() <= 0) WindowManager.LayoutParams.WRAP_CONTENT else dialogWidth()
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


}
