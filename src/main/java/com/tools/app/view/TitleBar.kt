/*
 * Title bar with a back icon, a title and right-side text, configured from TitleBar styled
 * attributes at construction and changeable later through setters. initAttributes runs right after
 * inflation because it writes into the bound views. The back icon triggers back navigation only
 * when the view's context is an Activity.
 */
package com.tools.app.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import basebinding.TitleBarBinding
import com.tools.app.base.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: TitleBarBinding

    init {
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this)
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        // The background is transparent when bg_color is not set.
        setBackgroundColor(ta.getColor(R.styleable.TitleBar_bg_color, Color.TRANSPARENT))
        // A resource id of 0 means left_icon was not given, so the icon from the layout stays.
        val restId = ta.getResourceId(R.styleable.TitleBar_left_icon, 0)
        if (restId > 0) {
            binding.backIcon.setImageResource(restId)
        }
        // getString returns null for an absent attribute, which leaves the title or right text
        // empty.
        binding.title.text = ta.getString(R.styleable.TitleBar_title)
        binding.rightText.text = ta.getString(R.styleable.TitleBar_right_text)
        val rightTextColor = ta.getColor(R.styleable.TitleBar_right_text_color, 0)
        // Opaque colors are negative ints, so only 0 means "not set"
        if (rightTextColor != 0) {
            binding.rightText.setTextColor(rightTextColor)
        }
        val titleColor = ta.getColor(R.styleable.TitleBar_title_text_color, 0)
        if (titleColor != 0) {
            binding.title.setTextColor(titleColor)
        }
        ta.recycle()

        binding.backIcon.setOnClickListener {
            // A context that only wraps an Activity fails this check, and then tapping the back
            // icon does nothing.
            if (context is Activity) {
                context.onBackPressed()
            }
        }
    }

    fun setTitle(@StringRes resId: Int) {
        binding.title.setText(resId)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setBackVisible(b: Boolean) {
        binding.backIcon.visibility = if (b) VISIBLE else GONE
    }

    fun setRightText(text: String) {
        binding.rightText.text = text
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.rightText.setOnClickListener(listener)
    }

    /**
     * Applies to the title view only, not to the whole bar, whose background comes from bg_color.
     */
    fun setTitleBackground(@DrawableRes resId: Int) {
        binding.title.setBackgroundResource(resId)
    }
}
