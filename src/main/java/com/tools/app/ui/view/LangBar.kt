/*
 * Shows a source and a target language with an exchange button between them, and keeps the pair in
 * fromLangCode and toLangCode. Tapping either side opens a LangChooseDialog whose list and options
 * depend on type. A valid pick, like an exchange, goes through setFromLang and setToLang, which
 * update the labels and save the codes in AppSettings under the current type, and then notifies
 * the callback. setType loads the saved pair.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.db.Language
import com.tools.app.ui.dialog.LangChooseDialog
import app.binding.LangSwitchBinding
import com.tools.app.common.dpToPxInt
import com.tools.app.common.setClickListeners
import com.tools.app.common.showToastById

/**
 * 双语切换组件
 */
class LangBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val viewBinding: LangSwitchBinding

    /**
     * Recomputed on each read: type 0 joins starredItems and historyItems, 1 uses savedItems, 2
     * joins starredItems and failedItems, 3 uses pendingItems, and any other value falls back to
     * historyItems.
     */
    private val languages: List<Language>
        get() {
            return when (type) {
                0 -> {
                    FileTypes.starredItems + FileTypes.historyItems
                }

                1 -> {
                    FileTypes.savedItems
                }

                2 -> {
                    FileTypes.starredItems + FileTypes.failedItems
                }

                3 -> {
                    FileTypes.pendingItems
                }

                else -> {
                    FileTypes.historyItems
                }
            }
        }


    /**
     * Selects the language list, the dialog options and the AppSettings slot. It stays 0 until
     * setType is called.
     */
    private var type: Int = 0
    /**
     * Prefix for report event names. While it is empty, no events are reported.
     */
    private var function: String = ""

    /**
     * "auto" only lasts on the source side, because setToLang stores "auto" as "en".
     */
    private var fromLangCode: String = "auto"
    private var toLangCode: String = "en"

    // 语言切换回调
    private var callback: LanguageChangeCallback? = null

    init {
        // 加载布局
        inflate(context, R.layout.layout_lang_bar, this)
        viewBinding = LangSwitchBinding.bind(this)

        setPadding(dpToPxInt(15), 0, dpToPxInt(15), 0)


        // 设置点击事件
        setClickListeners(arrayOf(viewBinding.fromLang, viewBinding.fromArrow)) { _ ->
            val langStr = "${function}_lang_from"
            if (function.isNotEmpty()) {
                FunReportSdk.getInstance().reportEventWithParams(langStr, mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            // Both side listeners build the same dialog and differ only in the event suffix and
            // the setFromMode flag. The side index shows for types 0 and 2, setCommonEnabled is
            // false for type 3 or while AppSettings.isOfflineOpen, and setOfflineEnabled is true
            // only for type 0.
            LangChooseDialog(
                context, fromLangCode,
                toLangCode,
                languages,
            ) { from, to ->
                if (from == to) {
                    // A pick with the same source and target is rejected with a toast, and the
                    // pair and the callback are left untouched.
                    showToastById(R.string.from_and_to_cannot_same)
                    return@LangChooseDialog
                }
                // The callback reads the stored codes, so if setFromLang rejects a code, the old
                // source is reported.
                setFromLang(from)
                setToLang(to)
                callback?.onLanguageChanged(fromLangCode, toLangCode)
            }.setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(true).setCommonEnabled(type != 3 && !AppSettings.isOfflineOpen)
                .setOfflineEnabled(type == 0)
                .show()
        }

        setClickListeners(arrayOf(viewBinding.toLang, viewBinding.toArrow)) { _ ->
            val langStr = "${function}_lang_to"
            if (function.isNotEmpty()) {
                FunReportSdk.getInstance().reportEventWithParams(langStr, mapOf("from" to fromLangCode, "to" to toLangCode))
            }
            LangChooseDialog(
                context, fromLangCode, toLangCode,
                languages
            ) { from, to ->
                if (from == to) {
                    showToastById(R.string.from_and_to_cannot_same)
                    return@LangChooseDialog
                }
                setFromLang(from)
                setToLang(to)
                callback?.onLanguageChanged(fromLangCode, toLangCode)
            }.setSideIndexVisible(type == 0 || type == 2)
                .setFromMode(false).setCommonEnabled(type != 3 && !AppSettings.isOfflineOpen)
                .setOfflineEnabled(type == 0)
                .show()
        }

        viewBinding.exchange.setOnClickListener { onExchangeClick() }
    }

    /**
     * 交换按钮点击事件
     */
    private fun onExchangeClick() {
        // 交换语言
        val langStr = "${function}_lang_exchange"
        if (function.isNotEmpty()) {
            FunReportSdk.getInstance().reportEventWithParams(langStr, mapOf("from" to fromLangCode, "to" to toLangCode))
        }
        val tempLang = fromLangCode
        fromLangCode = toLangCode
        toLangCode = tempLang
        // The new target may not be "auto", so it becomes "zh", or "en" if the new source is
        // already "zh". For example, auto→fr becomes fr→zh, and auto→zh becomes zh→en.
        if ("auto" == tempLang) {
            toLangCode = if (fromLangCode == "zh") "en" else "zh"
        }
        setFromLang(fromLangCode)
        setToLang(toLangCode)
        callback?.onLanguageChanged(fromLangCode, toLangCode)
    }

    /**
     * Acts only while offline mode is on and the source is "auto". The source becomes "en" when
     * the target is "zh", and "zh" otherwise, e.g. auto→ja gives zh→ja. The new source is saved,
     * but the callback is not called.
     */
    fun updateAutoFromLang() {
        if (AppSettings.isOfflineOpen) {
            if (fromLangCode == "auto") {
                if (toLangCode == "zh") {
                    setFromLang("en")
                } else {
                    setFromLang("zh")
                }
            }
        }
    }

    /**
     * 应用暗黑风格
     */
    fun applyDarkStyle() {
        // 设置整体背景
        viewBinding.root.setBackgroundResource(R.drawable.bg_lang_bar_dark)

        // 设置交换按钮样式
        viewBinding.exchange.setImageResource(R.drawable.exchange_white)

        // 设置语言文本颜色
        viewBinding.fromLang.setTextColor(Color.WHITE)
        viewBinding.toLang.setTextColor(Color.WHITE)

        // 设置箭头样式
        viewBinding.fromArrow.setImageResource(R.drawable.arrow_down_white)
        viewBinding.toArrow.setImageResource(R.drawable.arrow_down_white)

        // 重新设置三个控件的布局参数
        val fromLang = viewBinding.fromLang
        val exchange = viewBinding.exchange
        val toLang = viewBinding.toLang

        // Replaces the three children's params outright, which drops the constraints from the
        // layout file. fromLang is pinned to the parent start (id 0) and centred on exchange,
        // exchange is a 30dp square placed 20dp after it, and toLang sits 10dp after exchange.
        var params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.startToStart = 0
        params.topToTop = R.id.exchange
        params.bottomToBottom = R.id.exchange
        fromLang.layoutParams = params

        params = ConstraintLayout.LayoutParams(dpToPxInt(30), dpToPxInt(30))
        params.startToEnd = R.id.from_lang
        params.setMarginStart(dpToPxInt(20))
        exchange.layoutParams = params

        params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.startToEnd = R.id.exchange
        params.topToTop = R.id.exchange
        params.bottomToBottom = R.id.exchange
        params.setMarginStart(dpToPxInt(10))
        toLang.layoutParams = params
    }

    /**
     * Disabling the container does not disable its children, so each tappable child is set to
     * match.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val enable = enabled
        viewBinding.fromLang.isEnabled = enable
        viewBinding.fromArrow.isEnabled = enable
        viewBinding.toLang.isEnabled = enable
        viewBinding.toArrow.isEnabled = enable
        viewBinding.exchange.isEnabled = enable
    }

    /**
     * 设置源语言
     */
    fun setFromLang(lang: String) {
        // A code with no display name is ignored, and the previous code, label and saved value
        // stay in place.
        val displayName = getLanguageDisplayName(lang)
        if (displayName.isNotEmpty()) {
            fromLangCode = lang
            viewBinding.fromLang.text = displayName
            AppSettings.setFromLanguage(type, fromLangCode)
        }
    }

    /**
     * 设置目标语言
     */
    fun setToLang(langInput: String) {
        // Unlike setFromLang, this accepts any other code, even one with no display name.
        val lang = if ("auto" == langInput) "en" else langInput
        toLangCode = lang
        viewBinding.toLang.text = getLanguageDisplayName(lang)
        AppSettings.setToLanguage(type, toLangCode)
    }

    fun setType(type: Int) {
        // Assigned first, so the loaded codes are saved back under the new type.
        this.type = type
        setFromLang(AppSettings.getFromLanguage(type))
        setToLang(AppSettings.getToLanguage(type))
    }

    /**
     * 获取当前源语言代码
     */
    fun getFromLang(): String {
        return fromLangCode
    }

    /**
     * 获取当前目标语言代码
     */
    fun getToLang(): String {
        return toLangCode
    }

    /**
     * 设置语言变更回调
     */
    fun setLanguageChangeCallback(callback: LanguageChangeCallback) {
        this.callback = callback
    }

    /**
     * 设置用于上报的功能名
     */
    fun setFunction(function: String) {

        this.function = function
    }

    /**
     * 语言切换回调接口
     */
    interface LanguageChangeCallback {
        /**
         * 语言发生变化时回调
         *
         * @param fromLang 源语言代码
         * @param toLang   目标语言代码
         */
        fun onLanguageChanged(fromLang: String, toLang: String)
    }

    companion object

}
