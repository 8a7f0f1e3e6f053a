/*
 * Placeholder view with an icon, a tip text and a retry button. The icon and text come from styled
 * attributes or built-in defaults, and the button is shown or hidden together with the retry
 * callback.
 */
package com.tools.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import basebinding.EmptyViewBinding
import com.tools.app.base.R

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: EmptyViewBinding
    private var retryListener: (() -> Unit)? = null

    init {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)
        // A missing empty_icon or empty_text attribute falls back to R.drawable.empty or
        // R.string.empty_no_data_tips.
        binding.icon.setImageResource(ta.getResourceId(R.styleable.EmptyView_empty_icon, R.drawable.empty))
        binding.tips.setText(ta.getResourceId(R.styleable.EmptyView_empty_text, R.string.empty_no_data_tips))
        ta.recycle()
        // Reads retryListener at tap time, so the callback can be replaced later without rebinding
        // the button.
        binding.button.setOnClickListener { retryListener?.invoke() }
    }

    fun setOnRetryListener(listener: (() -> Unit)?) {
        // Passing null both hides the button and clears the callback, and any non-null listener
        // makes the button visible.
        binding.button.visibility = if (listener != null) VISIBLE else GONE
        retryListener = listener
    }

    fun setButtonText(text: String) {
        binding.button.text = text
    }

    fun setIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setTips(text: String) {
        binding.tips.text = text
    }

    fun setTipsColor(@ColorInt color: Int) {
        binding.tips.setTextColor(color)
    }
}
