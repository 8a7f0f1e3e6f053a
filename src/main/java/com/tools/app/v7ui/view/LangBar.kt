/*
 * Shows a source and target language pair with a swap button, keeping the pair in two string
 * fields and saving each change through AppSettings under the current type. Tapping either side
 * opens LangChooseDialog over a list chosen by type; a valid pick, like a swap, sets both sides
 * and then informs the callback. setType should be called first, as it picks the list and loads
 * the stored pair; until then the fields hold "auto" and "en".
 */
package com.tools.app.v7ui.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LangSwapBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.db.Language
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.common.dpToPxInt
import com.tools.app.common.setClickListeners
import com.tools.app.common.showToastById

class LangBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Fires only after a change made through the dialogs or the swap button; calls from code to
     * setFromLang, setToLang or setType do not trigger it.
     */
    interface LanguageChangeCallback {
        fun onLanguagesChanged(fromLang: String, toLang: String)
    }

   
    private var callback: LanguageChangeCallback? = null
    private var fromLang: String = "auto"
    private var toLang: String = "en"
    /**
     * Selects the language list, the AppSettings slot the pair is stored under, and which dialog
     * options are on.
     */
    private  var type = 0
    private val binding: LangSwapBinding
    /**
     * Rebuilt on every read, so a dialog sees the FileTypes lists as they are when it opens; any
     * unknown type falls back to historyItems.
     */
    private val languages: List<Language>
        get() = when (type) {
            0,4 -> FileTypes.starredItems + FileTypes.historyItems
            1 -> FileTypes.savedItems
            2 -> FileTypes.starredItems + FileTypes.failedItems
            3 -> FileTypes.pendingItems
            else -> FileTypes.historyItems
        }


    init {
        inflate(context, R.layout.layout_lang_bar, this)
        binding = LangSwapBinding.bind(this)

        setPadding(dpToPxInt(15), 0, dpToPxInt(15), 0)

        // The label and its arrow open the same dialog. A pick with equal source and target only
        // shows a toast. The side index shows for types 0 and 2, common languages are off for
        // types 3 and 4 or while offline mode is on, and offline languages are offered only for
        // type 0.
        setClickListeners(arrayOf(binding.fromLang, binding.fromArrow)) {
            if (function.length>0)
                FunReportSdk.getInstance().reportEventWithParams(function+"_lang_from",mapOf("from" to fromLang,"to" to toLang))
            LangChooseDialog(context, fromLang, toLang, languages){
                from,to->
                if (from == to) {
                    showToastById(R.string.from_and_to_cannot_same)
                } else {
                    setFromLang(from)
                    setToLang(to)
                    callback?.onLanguagesChanged(fromLang, toLang)
                }
            }.setSideIndexVisible(type==0 || type==2).setFromMode(true)
                .setCommonEnabled(type!=3 && type!=4 && !AppSettings.isOfflineOpen)
                .setOfflineEnabled(type==0).show()
        }

        // Same as the source side except setFromMode(false).
        setClickListeners(arrayOf(binding.toLang, binding.toArrow)) {
            if (function.length>0)
                FunReportSdk.getInstance().reportEventWithParams(function+"_lang_to",mapOf("from" to fromLang,"to" to toLang))
            LangChooseDialog(context, fromLang, toLang, languages){
                    from,to->
                if (from == to) {
                    showToastById(R.string.from_and_to_cannot_same)
                } else {
                    setFromLang(from)
                    setToLang(to)
                    callback?.onLanguagesChanged(fromLang, toLang)
                }
            }.setSideIndexVisible(type==0 || type==2).setFromMode(false)
                .setCommonEnabled(type!=3 && type!=4 && !AppSettings.isOfflineOpen)
                .setOfflineEnabled(type==0).show()
        }
        // Example: "auto" → "fr" becomes "fr" → "zh"; "auto" → "zh" becomes "zh" → "en".
        binding.exchange.setOnClickListener {
            if (function.length>0)
                FunReportSdk.getInstance().reportEventWithParams(function+"_lang_exchange",mapOf("from" to fromLang,"to" to toLang))
            // After the swap, "auto" cannot stay as the target, so a former "auto" source turns
            // the target into "zh", or "en" when the new source is "zh". The old target becomes
            // the source.
            val tmp = toLang
            toLang = fromLang
            fromLang = tmp
            if (toLang == "auto")
                toLang = if (fromLang == "zh") "en" else "zh"
            setFromLang(fromLang)
            setToLang(toLang)
            callback?.onLanguagesChanged(fromLang, toLang)
        }
        // TextView applies these filters to setText as well, so a display name longer than four
        // characters is shown cut to four, and fromTextStr and toTextStr return the cut text.
        binding.fromLang.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        binding.toLang.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
    }

    /**
     * Acts only when isOfflineOpen is true and the source is "auto". The source becomes "en" if
     * the target is "zh", and "zh" otherwise. The callback is not told.
     */
    fun applyAutoFromLang() {
        if (AppSettings.isOfflineOpen)
        {
            if (fromLang == "auto") {
                if (toLang == "zh") {
                    setFromLang("en")
                } else {
                    setFromLang("zh")
                }
            }
        }
    }

    /**
     * Prefix for report event names; while it is empty no events are sent.
     */
    private var function:String=""

    fun setFunction(func: String) {
        function = func
    }

    fun setLanguageChangeCallback(callback: LanguageChangeCallback) {
        this.callback = callback
    }

    /**
     * -1 is opaque white as an ARGB int. These params replace the XML ones: the source label sits
     * at the parent start, centred on the swap button, the 30dp button follows with a 20dp gap,
     * and the target label follows it with a 10dp gap.
     */
    fun applyDarkTheme() {
        binding.root.setBackgroundResource(R.drawable.bg_lang_bar_dark)
        binding.exchange.setImageResource(R.drawable.exchange_white)
        binding.fromLang.setTextColor(-1)
        binding.toLang.setTextColor(-1)
        binding.fromArrow.setImageResource(R.drawable.arrow_down_white)
        binding.toArrow.setImageResource(R.drawable.arrow_down_white)

        val fromParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fromParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        fromParams.topToTop = R.id.exchange
        fromParams.bottomToBottom = R.id.exchange
        binding.fromLang.layoutParams = fromParams

        val exchangeParams = ConstraintLayout.LayoutParams(dpToPxInt(30), dpToPxInt(30))
        exchangeParams.startToEnd = R.id.from_lang
        exchangeParams.marginStart = dpToPxInt(20)
        binding.exchange.layoutParams = exchangeParams

        val toParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        toParams.startToEnd = R.id.exchange
        toParams.topToTop = R.id.exchange
        toParams.bottomToBottom = R.id.exchange
        toParams.marginStart = dpToPxInt(10)
        binding.toLang.layoutParams = toParams
    }

    fun resetTextColors() {
        binding.fromLang.setTextColor(-1)
        binding.toLang.setTextColor(-1)
    }

    /**
     * ConstraintLayout does not pass the enabled state on to its children, so each clickable child
     * is set here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.fromLang.isEnabled = enabled
        binding.fromArrow.isEnabled = enabled
        binding.toLang.isEnabled = enabled
        binding.toArrow.isEnabled = enabled
        binding.exchange.isEnabled = enabled
    }

    /**
     * Keeps "auto" as given and saves under the current type, so before setType the value lands in
     * the slot of type 0.
     */
    fun setFromLang(lang: String) {
        fromLang = lang
        binding.fromLang.text = getLanguageDisplayName(fromLang)
        AppSettings.setFromLanguage(type, fromLang)
    }

    /**
     * A target of "auto" is replaced by "en" before it is shown and saved.
     */
    fun setToLang(lang: String) {
        toLang = if (lang == "auto") "en" else lang
        binding.toLang.text = getLanguageDisplayName(toLang)
        AppSettings.setToLanguage(type, toLang)
    }

    fun getFromLang(): String = fromLang

    fun getToLang(): String = toLang

    val fromTextStr: String
        get() = binding.fromLang.text.toString()

    val toTextStr: String
        get() = binding.toLang.text.toString()

    val viewBinding: LangSwapBinding
        get() = binding

    /**
     * The loaded target still passes through the "auto" to "en" rule in setToLang.
     */
    fun setType(type: Int) {
        this.type = type
        setFromLang(AppSettings.getFromLanguage(type))
        setToLang(AppSettings.getToLanguage(type))
    }
}
