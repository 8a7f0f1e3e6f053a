/*
 * Shows a translation title bar with a back button, source and target language labels and a swap
 * button, and keeps the chosen language codes in srcLang and dstLang. Construction reads a dark
 * flag from XML attributes, restyles the bar from it, sets the labels to auto and en, and wires
 * the click handlers. Tapping a label opens a popup list whose pick goes through setSrcLanguage or
 * setDstLanguage before the listener gets both codes; swapping updates the codes and labels the
 * same way. When dark, label taps also post a LANGUAGE_CLICK event.
 */
package com.tools.app.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TranslateTitleBarBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.FlowEvents
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.adapter.LanguageAdapter
import com.tools.app.common.dpToPxInt
import com.tools.app.common.setRoundCorners

class TranslateTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated with this layout as parent. It is declared before init because applyAttributes
     * already touches its views.
     */
    private val binding: TranslateTitleBarBinding = TranslateTitleBarBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Assigning srcLang or dstLang directly neither updates the labels nor notifies the listener;
     * the setters update the labels.
     */
    var srcLang = "auto"
    var dstLang = "en"
    /**
     * Read once from attributes to set the colours; later changes through setDark affect only
     * popup styling and event posting.
     */
    private var dark = false
    var mCallback: LanguageChangedListener? = null

    init {
        // 读取自定义属性
        applyAttributes(context, attrs, defStyleAttr)
        
        // 设置默认语言
        srcLang = "auto"
        dstLang = "en"
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, com.tools.app.R.styleable.TranslateTitleBar, defStyleAttr, 0)
        // index 0: dark style
        dark = typedArray.getBoolean(0, false)
        typedArray.recycle()

        // Dark mode also hides the back button.
        if (dark) {
            binding.root.setBackgroundColor(Color.BLACK)
            binding.back.visibility = View.GONE
            binding.srcLanguage.setTextColor(Color.WHITE)
            binding.dstLanguage.setTextColor(Color.WHITE)
            binding.srcLanguage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choose_language_dark, 0)
            binding.dstLanguage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choose_language_dark, 0)
            binding.swap.setImageResource(R.drawable.ic_translate_change_dark)
            binding.srcLanguage.setBackgroundResource(R.drawable.bg_translate_lang_dark)
            binding.dstLanguage.setBackgroundResource(R.drawable.bg_translate_lang_dark)
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }
        
        // 初始化设置
        setSrcLanguage("auto")
        setDstLanguage("en")
        
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.srcLanguage.setOnClickListener { onSrcLanguageClick(it) }
        binding.dstLanguage.setOnClickListener { onDstLanguageClick(it) }
        binding.swap.setOnClickListener { onSwapClick(it) }
    }

    /**
     * Does nothing when the view's context is not an Activity.
     */
    private fun onBackClick(view: View) {
        val context = context
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    /**
     * The picked language becomes the source, and the listener then receives the full pair.
     */
    private fun onSrcLanguageClick(view: View) {
        if (dark) {
            postEvent(FlowEvents.LANGUAGE_CLICK)
        }
        showLanguagePopup(emptyList()) {
            setSrcLanguage(it)
            mCallback?.onLanguageChanged(srcLang, dstLang)
        }
    }

    private fun onDstLanguageClick(view: View) {
        if (dark) {
            postEvent(FlowEvents.LANGUAGE_CLICK)
        }
        showLanguagePopup(emptyList()) {
            setDstLanguage(it)
            mCallback?.onLanguageChanged(srcLang, dstLang)
        }
    }

    private fun onSwapClick(view: View) {
        // 交换源语言和目标语言
        val tempLang = srcLang
        srcLang = dstLang
        // "auto" may only be a source, so swapping it out of the source leaves English as the
        // target: src auto, dst ja becomes src ja, dst en; src auto, dst en becomes src en, dst zh.
        dstLang = if (tempLang == "auto") (if (srcLang == "en") "zh" else "en") else tempLang
        
        // 更新UI显示
        binding.srcLanguage.text = getLanguageDisplayName(srcLang)
        binding.dstLanguage.text = getLanguageDisplayName(dstLang)
        
        // 通知回调
        mCallback?.onLanguageChanged(srcLang, dstLang)
    }

    /**
     * Builds a new list and popup on every tap. Both the source and target pickers anchor below
     * the source label, 15 dp down, at 226 × 210 dp.
     */
    private fun showLanguagePopup(languages: List<String>, callback: (String) -> Unit) {
        val recyclerView = RecyclerView(context)
        recyclerView.setRoundCorners(10f)
        recyclerView.setBackgroundResource(if (dark) R.drawable.bg_lang_recyclerview_dark else R.drawable.bg_lang_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = LanguageAdapter()
        adapter.setDimmed(dark)
        adapter.setItems(languages)
        // Declared before the listener so the listener can dismiss the popup; it is assigned
        // below, before any item can be tapped.
        var popupWindow: PopupWindow? = null
        adapter.setOnItemClickListener(object : LanguageAdapter.OnItemClickListener {
            override fun onItemClick(language: String) {
                popupWindow?.dismiss()
                callback(language)
            }
        })
        recyclerView.adapter = adapter

        popupWindow = PopupWindow(recyclerView, dpToPxInt(226), dpToPxInt(210), true)
        popupWindow.showAsDropDown(binding.srcLanguage, 0, dpToPxInt(15))
    }

    /**
     * The target may not be auto, so auto becomes en. Neither setter calls the listener; only the
     * click handlers do.
     */
    fun setDstLanguage(language: String) {
        val targetLanguage = if (language == "auto") {
            "en" // 目标语言不能是auto，默认设置为英语
        } else {
            language
        }
        dstLang = targetLanguage
        binding.dstLanguage.text = getLanguageDisplayName(targetLanguage)
    }

    fun setSrcLanguage(language: String) {
        srcLang = language
        binding.srcLanguage.text = getLanguageDisplayName(language)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden group frees its layout space.
     */
    fun setTranslateGroupVisible(visible: Boolean) {
        if (visible) {
            binding.translateGroup.visibility = View.VISIBLE
        } else {
            binding.translateGroup.visibility = View.GONE
        }
    }

    /**
     * Returns the same value as the srcLang property; getDstLanguage likewise returns dstLang.
     */
    fun getSrcLanguage(): String = srcLang
    
    fun getDstLanguage(): String = dstLang

    fun setLanguageChangedListener(callback: LanguageChangedListener?) {
        mCallback = callback
    }

    fun setDark(dark: Boolean) {
        this.dark = dark
    }

    /**
     * Receives the source and target codes after a popup pick or a swap; along those paths the
     * target is never auto.
     */
    interface LanguageChangedListener {
        fun onLanguageChanged(src: String, dst: String)
    }
}
