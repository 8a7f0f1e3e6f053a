/*
 * Hosts the translation screen, which takes text typed into the input or returned by the voice
 * dialog, translates it with defaultTranslator between the languages chosen in langBar, and shows
 * the outcome in a result card. The integer "type" extra decides in onCreate how the screen opens:
 * waiting for the shared-element transition before focusing the input, opening the voice dialog,
 * replaying a stored Translate, translating prefilled text, or listing for a phrase group. Every
 * new translation first passes through clearCurrentTranslate, which upserts the previously shown
 * Translate held in currentTranslate; onPause does the same. A Room flow of the ten most recent
 * records feeds the history list for the whole life of the activity.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App2
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.FileTypes
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.dpToPxInt as dp
import com.tools.app.common.extraKey
import com.tools.app.common.isFastClick
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.requireVip
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById
import com.tools.app.common.speakTranslation
import com.tools.app.common.getLanguageDisplayName as toLanguage
import app.binding.TranslateBinding as ActivityTranslateBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Language
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.request.ApiTranslator
import com.tools.app.request.RecognitionListener
import com.tools.app.request.SynthesisListener as SpeechTranslateListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.VoiceInputDialog
import com.tools.app.ui.view.FavoriteTipView
import com.tools.app.utils.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.utils.LogUtils.logDebug
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.getColor
import com.tools.app.mainHandler

/**
 * Full-screen translator activity; the status bar is transparent, and initView pads the root by
 * the status-bar inset instead.
 */
class TranslateActivity : BaseActivity() {
    companion object {

        /**
         * Starts the screen with the given type and text extras and a scene transition built from
         * the shared view pairs; with no pairs the options bundle is still created.
         */
        @JvmStatic
        fun start(
            context: Activity,
            type: Int,
            text: String = "",
            vararg shareViewPair: androidx.core.util.Pair<View, String>
        ) {
            Intent(context, TranslateActivity::class.java).apply {
                putExtra("type", type)
                putExtra("text", text)
                ContextCompat.startActivity(
                    context, this, ActivityOptionsCompat
                        .makeSceneTransitionAnimation(context, *shareViewPair).toBundle()
                )
            }

        }

        /**
         * Opens the screen with type 2 and the stored Translate under extraKey, without a scene
         * transition, so onCreate shows the result at once.
         */
        fun openHistory(context: Context, result: Translate) {
            Intent(context, TranslateActivity::class.java).apply {
                putExtra("type", 2)
                putExtra(extraKey, result)
            }.also(context::startActivity)
        }

        /**
         * Opens the screen with type 4; when group is null no extra is added and favoriteGroup
         * resolves to null.
         */
        @JvmStatic
        fun startForGroup(ctx: Activity, group: PhraseGroup?) {
            Intent(ctx, TranslateActivity::class.java).apply {
                putExtra("type", 4)
                group?.let { putExtra(extraKey, it) }
            }.also(ctx::startActivity)
        }
    }

    // 绑定类的 inflate 方法按名字反射调用
    private val binding by lazy {
        // Calls the static inflate(LayoutInflater) with a null receiver; being lazy, the layout is
        // inflated on first access, which is setContentView in onCreate.
        ActivityTranslateBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTranslateBinding
    }
    /**
     * 0 when the extra is missing, so a plain intent behaves like the shared-element entry path.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val adapter = HomeTextAdapter2()
    /**
     * Result shown in the card that has not been saved yet; clearCurrentTranslate persists it and
     * resets it to null.
     */
    private var currentTranslate: Translate? = null
    /**
     * as? yields null when the extra is absent or is not a PhraseGroup, such as the Translate sent
     * by openHistory; a null group means no history filter and favourites without a group.
     */
    private val favoriteGroup by lazy {
        intent.getSerializableExtra(extraKey) as? PhraseGroup
    }

    private fun initView() {
        binding.apply {
            // Applies the status-bar top inset plus 10dp once, then unregisters itself so later
            // inset dispatches do not change the padding again.
            root.setOnApplyWindowInsetsListener { view, windowInsets ->
                val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                    .getInsets(
                        WindowInsetsCompat.Type.statusBars()
                    )
                root.setPadding(0, insets.top + dp(10), 0, 0)
                root.setOnApplyWindowInsetsListener(null)
                windowInsets
            }
            backButton.setOnClickListener { onBackPressed() }
            micButton.setOnClickListener {
                KeyboardUtils.hideKeyboardForView(binding.input)
                showVoiceDialog()
            }
            clearButton.setOnClickListener { input.setText("") }
            // The raw input type has no multi-line flag, so the keyboard keeps its action key
            // instead of a newline, while disabling horizontal scrolling lets the text wrap up to
            // five lines.
            input.apply {
                setHorizontallyScrolling(false)
                maxLines = 5
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                        // Mic and clear/translate buttons swap: an empty field shows only the mic,
                        // any character shows the clear and translate buttons instead.
                        val isEmpty = input.text.toString().length == 0
                        clearButton.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                        micButton.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        startTranslate.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                    }

                    override fun afterTextChanged(editable: Editable?) {
                    }
                })
                // On Done with non-blank text the translation starts and false is returned so the
                // default editor handling still runs; blank text shows a hint toast and returns
                // true to consume the action.
                setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val from = input.text.toString().trim()
                        if (from.length > 0) {
                            // The callback's flag, when true, reports a payment event; the
                            // translation runs in either case.
                            requireVip(this@TranslateActivity) {
                                if (it) FunReportSdk.getInstance().reportEvent("pay_dj_s")
                                prepareTextTranslate(from)
                            }
                        } else {
                            showToastById(R.string.plz_input_words)
                            return@OnEditorActionListener true
                        }
                    }
                    return@OnEditorActionListener false
                })
            }
            // Same path as the keyboard Done action: trimmed text, an event when the callback's
            // flag is true, then prepareTextTranslate.
            startTranslate.setOnClickListener {
                val from = input.text.toString().trim()
                if (from.length > 0) {
                    requireVip(this@TranslateActivity) {
                        if (it) FunReportSdk.getInstance().reportEvent("pay_dj_s")
                        prepareTextTranslate(from)
                    }
                } else showToastById(R.string.plz_input_words)
            }
            // Restyles the language bar: -2 is WRAP_CONTENT and startToStart = 0 is the parent id,
            // so toArrow is pinned to the parent start and vertically centred on the exchange
            // button, followed by exchange and toLang in a row.
            langBar.setFunction("text")
            langBar.setType(0)
            langBar.viewBinding.apply {
                root.setBackgroundResource(R.drawable.bg_lang_bar3)
                root.setPadding(dp(25), 0, dp(25), 0)
                exchange.setImageResource(R.drawable.exchange2)
                toArrow.layoutParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                    startToStart = 0
                    topToTop = R.id.exchange
                    bottomToBottom = R.id.exchange
                }
                exchange.layoutParams = ConstraintLayout.LayoutParams(dp(30), dp(30)).apply {
                    startToEnd = R.id.from_lang
                    marginStart = dp(20)
                }
                toLang.layoutParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                    startToEnd = R.id.exchange
                    topToTop = R.id.exchange
                    bottomToBottom = R.id.exchange
                    marginStart = dp(10)
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@TranslateActivity)
                // New items from the recent-history flow are scrolled into view by jumping to
                // position 0 on every insertion.
                this@TranslateActivity.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        binding.recyclerView.scrollToPosition(0)
                    }
                })
                // Limits the list to the phrase group when one was passed; null leaves it
                // unfiltered.
                this@TranslateActivity.adapter.filterId = favoriteGroup?.id
                this.adapter = this@TranslateActivity.adapter
            }
            toHistory.setOnClickListener {
                RecordActivity.start(this@TranslateActivity, favoriteGroup)
            }
        }
    }

    /**
     * Corrects the language pair before the dialog reads the source language from it; a non-empty
     * result is translated, an empty one refocuses the input after 200 ms and reopens the
     * keyboard.
     */
    private fun showVoiceDialog() {
        normalizeLanguages()
        VoiceInputDialog(this, binding.langBar.getFromLang()) { text ->
            if (text.length > 0) {
                requireVip(this@TranslateActivity) { vip ->
                    if (vip) {
                        FunReportSdk.getInstance().reportEvent("pay_dj_s")
                    }
                    translateAudio(text)
                }
            } else mainHandler.postDelayed({
                binding.input.requestFocus()
                KeyboardUtils.showKeyboard(binding.input)
            }, 200)
        }.show()
    }

    /**
     * Rewrites langBar into a pair the voice path accepts: "auto" as source becomes "en" when the
     * target is "zh", otherwise "zh"; either side missing from FileTypes.pendingItems is replaced
     * and a tip is toasted, and when both exist but neither is "zh" or "en" the source is forced
     * to "zh".
     */
    private fun normalizeLanguages() {
        binding.langBar.let {

            val normalizedFrom = it.getFromLang()
            val normalizedTo = it.getToLang()
            // Example: from "auto" to "ja" gives correctFrom "zh"; if both are listed, the pair
            // stays zh→ja with no toast.
            var correctFrom = normalizedFrom
            if (correctFrom == "auto") {
                if (normalizedTo == "en") {
                    correctFrom = "zh"
                } else if (normalizedTo == "zh") {
                    correctFrom = "en"
                } else correctFrom = "zh"
            }

            // 检查源语言和目标语言是否在支持的语言列表中
            val sourceExists =
                FileTypes.pendingItems
                    .contains(Language(toLanguage(correctFrom), correctFrom))
            val targetExists =
                FileTypes.pendingItems
                    .contains(Language(toLanguage(normalizedTo), normalizedTo))

            if (!sourceExists && !targetExists) {
                logDebug("都不支持")
                it.setFromLang("zh")
                it.setToLang("en")
                showToastById(R.string.voice_lang_select_tip)
            } else if (!sourceExists) {
                logDebug("不支持源语言")
                it.setFromLang("zh")
                it.setToLang(normalizedTo)
                showToastById(R.string.voice_lang_select_tip)
            } else if (!targetExists) {
                logDebug("不支持目标语言")
                it.setFromLang(correctFrom)
                // Unsupported target: a "zh" source gets "en", any other source gets "zh".
                it.setToLang(if (correctFrom == "zh") "en" else "zh")
                showToastById(R.string.voice_lang_select_tip)
            } else {
                logDebug("都支持")
                // Example: fr→de with both listed falls to the else branch and becomes zh→de with
                // a toast.
                if (correctFrom == "zh" || correctFrom == "en" || normalizedTo == "zh" || normalizedTo == "en") {
                    it.setFromLang(correctFrom)
                    it.setToLang(normalizedTo)
                } else {
                    logDebug("源语言不是中英，目标语言不是中英")
                    it.setFromLang("zh")
                    it.setToLang(normalizedTo)
                    showToastById(R.string.voice_lang_select_tip)
                }
            }
        }
    }

    /**
     * Saves any shown result, shows a loading dialog, then hands the dialog's string to
     * synthesizeStream with the current languages; onFinish reports failure and onSynthesis
     * renders the result.
     */
    private fun translateAudio(path: String) {
        clearCurrentTranslate()
        showLoading(getString(R.string.translate_ing))
        val translator = defaultTranslator
        translator.synthesizeStream(path, binding.langBar.getFromLang(), binding.langBar.getToLang(),
            object : SpeechTranslateListener {
                override fun onFinish() {
                    showToastById(R.string.audio_translate_fail)
                    hideLoading()
                }

                override fun onSynthesis(result: SpeechTranslateResult) {
                    hideLoading()
                    // Languages are read from langBar when the callback fires, not when the
                    // request started; targetTTS keeps its default when the result carries no
                    // audio path.
                    showResult(Translate().apply {
                        fromLang = binding.langBar.getFromLang()
                        toLang = binding.langBar.getToLang()
                        source = result.source
                        target = result.target
                        result.targetTTSPath?.let { targetTTS = it }
                    })
                }

            })
    }

    /**
     * When both languages pass isLanguagePremium, offline support exists and sync is enabled, each
     * language is verified in a coroutine; a null or false answer clears the pro flag and defers
     * the translation until the offline tip dialog is dismissed.
     */
    private fun prepareTextTranslate(text: String) {
        val fromLang = binding.langBar.getFromLang()
        val toLang = binding.langBar.getToLang()
        // 检查是否需要离线支持
        if (isLanguagePremium(fromLang) && isLanguagePremium(toLang) && hasOfflineSupport && Data.isSyncEnabled()) {
            lifecycleScope.launch {
                if (defaultTranslator.verify(fromLang) != true) {
                    Data.setProFlag(false)
                    showOfflineLangTip(fromLang) {
                        textTranslate(text)
                    }
                } else if (defaultTranslator.verify(toLang) != true) {
                    Data.setProFlag(false)
                    showOfflineLangTip(toLang) {
                        textTranslate(text)
                    }
                } else textTranslate(text)
            }
        } else textTranslate(text)

    }

    /**
     * Saves the previous result, shows the loading state, then streams the text through
     * recognizeStream; onSentences renders the joined result, while onStart and onFinish put the
     * card into the failure state with a retry link.
     */
    private fun textTranslate(from: String) {
        clearCurrentTranslate()
        showStatus(from, false)
        defaultTranslator.recognizeStream(
            from,
            binding.langBar.getFromLang(),
            binding.langBar.getToLang(),
            object :
                RecognitionListener {

                override fun onStart() {
                    showStatus(from, true)
                    // Along with the failure state, onStart also shows a single-button message
                    // dialog.
                    MessageDialog(this@TranslateActivity)
                        .setContent(getString(R.string.input_forbidden)).setButton(getString(R.string.ok))
                        .show()
                }

                override fun onSentences(from: String, to: String, result: List<TextTranslateResult>) {
                    // Languages come from the callback, but source is the input field's current
                    // text, not the from argument.
                    showResult(Translate().apply {
                        fromLang = from
                        toLang = to
                        source = binding.input.text.toString()
                        // Segments are joined with single spaces, e.g. targets "Hello" and "world"
                        // become "Hello world".
                        target = result.joinToString(" ") { it.target }
                    })
                }

                override fun onFinish() {
                    showStatus(from, true)
                }
            }
        )
    }

    /**
     * Upserts the pending result, then clears it so a repeat call (e.g. onPause after a new
     * request) does not write the same object again.
     */
    private fun clearCurrentTranslate() {
        currentTranslate?.apply {
            AppDatabase.getDatabase().getTranslateDao().upsert(this)
        }
        currentTranslate = null
    }

    /**
     * The continuation is tied to dismissal, so the translation runs however the dialog closes,
     * whether or not the download button was pressed.
     */
    private fun showOfflineLangTip(lang: String, function: (() -> Unit)?) {
        MessageDialog(this)
            .setContent(
                getString(
                    R.string.offline_lang_tip,
                    toLanguage(lang)
                )
            )
            .setButton(getString(R.string.download)) {
                startOfflineDownload(lang)
            }.run {

                setOnDismissListener {
                    function?.invoke()
                }
                show()
            }
    }

    /**
     * An already-downloaded language only shows the downloading toast; otherwise authenticate is
     * called with a translate task created for that language.
     */
    private fun startOfflineDownload(lang: String) {
        if (ApiTranslator.isLanguageDownloaded(lang))
            showToastAsync(
                getString(
                    R.string.offline_lang_downloading,
                    toLanguage(lang)
                )
            )
        else {
            defaultTranslator.authenticate(
                lang,
                ApiTranslator.createTranslateTask(lang)
            )
        }
    }

    /**
     * Switches the card to the result group, binds texts and language labels, and stores result as
     * currentTranslate so the next clearCurrentTranslate or onPause persists it.
     */
    private fun showResult(result: Translate) {
        binding.apply {
            card.visibility = View.VISIBLE
            statusGroup.visibility = View.GONE
            resultGroup.visibility = View.VISIBLE
            fromText.text = result.source
            toText.text = result.target
            // Labels come from langBar, which is why the history path sets langBar from the stored
            // record before calling this.
            fromLang.text = toLanguage(binding.langBar.getFromLang())
            toLang.text = toLanguage(binding.langBar.getToLang())
            currentTranslate = result
            // 处理朗读按钮
            toSpeak.visibility = if (result.canSpeakTranslation()) View.VISIBLE else View.GONE
            toSpeak.setOnClickListener {
                // Taps rejected by isFastClick(1000) are ignored so playback is not restarted
                // repeatedly.
                if (it.isFastClick(1000)) return@setOnClickListener
                // The first callback plays the speaking animation from the speak assets folder,
                // the second stops it and restores the static icon.
                result.speakTranslation({
                    toSpeak.setImageAssetsFolder("speak/images")
                    toSpeak.setAnimation("speak/data.json")
                    toSpeak.playAnimation()
                }, {
                    toSpeak.cancelAnimation()
                    toSpeak.setImageResource(R.drawable.speak_active)
                })
            }
            copySrc.setOnClickListener { copyToClipboard(result.source) }
            copyDst.setOnClickListener { copyToClipboard(result.target) }

            // The label checks favourite state within favoriteGroup, while the icon uses the
            // no-argument isFavorite check.
            favorite.setText(if (result.isFavorite(favoriteGroup?.id)) R.string.favorite_yes else R.string.favorite)
            favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (result.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                0,
                0
            )
            // Toggles favourite state for the current group, refreshes the label and icon, writes
            // the record with update and keeps it as currentTranslate; the tip view receives the
            // toggle result and its callback redraws the icon from the record it passes back.
            favorite.setOnClickListener {
                val favorite =
                    result.favorite(!result.isFavorite(favoriteGroup?.id), favoriteGroup?.id)
                binding.favorite.apply {
                    setText(if (result.isFavorite(favoriteGroup?.id)) R.string.favorite_yes else R.string.favorite)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        if (result.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                        0,
                        0
                    )
                }
                AppDatabase.getDatabase().getTranslateDao().update(result)
                currentTranslate = result
                FavoriteTipView.show2(
                    this@TranslateActivity,
                    result,
                    favorite
                ) {
                    binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        if (it.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                        0,
                        0
                    )
                }
            }
            // An event is reported on every rendered result, including history replays.
            FunReportSdk.getInstance().reportEvent("dj_r_p")
        }
    }

    /**
     * Shows the status group with from as the source text; fail swaps the looping animation for an
     * error image and a red clickable retry span that calls textTranslate(from) again.
     */
    private fun showStatus(from: String, fail: Boolean) {
        binding.apply {
            card.visibility = View.VISIBLE
            statusGroup.visibility = View.VISIBLE
            resultGroup.visibility = View.GONE
            fromText.text = from
            if (fail) {
                statusAnimation.cancelAnimation()
                statusAnimation.setImageResource(R.drawable.error)
                statusText.text = SpanUtils.with(statusText)
                    .append(getString(R.string.translate_fail_prefix))
                    .append(getString(R.string.retry))
                    .setClickSpan(R.color.red.getColor(), true) { textTranslate(from) }
                    .create()
            } else {
                statusAnimation.setAnimation("loading.json")
                // -1 makes the loading animation loop until it is cancelled.
                statusAnimation.repeatCount = -1
                statusAnimation.playAnimation()
                statusText.text = getString(R.string.translating)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fade enter and exit transitions are set before super.onCreate and setContentView so the
        // window uses them for this entry.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        lifecycleScope.launch {
            // collectLatest keeps the list in sync with the ten most recent records; each emission
            // is copied into a fresh ArrayList so the adapter receives a distinct list instance.
            AppDatabase.getDatabase().getTranslateDao()
                .listRecent(10).collectLatest {
                    adapter.submitList(ArrayList(it))
                }
        }
        when (type) {
            0 -> {
                // Type 0: keyboard focus and the history group wait until the shared-element enter
                // transition ends; the listener removes itself first, and without such a
                // transition neither happens.
                val transitionListener = object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {

                    }

                    override fun onTransitionEnd(transition: Transition) {
                        window.sharedElementEnterTransition?.removeListener(this)
                        binding.input.apply {
                            // Posted so focus and the keyboard are requested after the current
                            // layout pass.
                            post {
                                requestFocus()
                                KeyboardUtils.showKeyboard(this)
                                binding.historyGroup.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onTransitionCancel(transition: Transition) {

                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }
                }
                window.sharedElementEnterTransition?.addListener(transitionListener)
            }

            // Type 1: shows history and opens the voice dialog immediately.
            1 -> {
                binding.historyGroup.visibility = View.VISIBLE
                showVoiceDialog()
            }

            // Type 2: restores the stored languages before showing the record; a missing extra
            // leaves the card hidden.
            2 -> {
                val result = intent.getSerializableExtra(extraKey) as? Translate
                result?.let {
                    binding.langBar.setFromLang(it.fromLang)
                    binding.langBar.setToLang(it.toLang)
                    binding.historyGroup.visibility = View.VISIBLE
                    showResult(it)
                }
            }

            // Type 3: prefilled non-blank text is translated right away; blank text falls back to
            // the same transition-wait behaviour as type 0.
            3 -> {
                binding.apply {
                    input.setText(intent.getStringExtra("text"))
                    val text = input.text.toString().trim()
                    if (text.length > 0) {
                        binding.historyGroup.visibility = View.VISIBLE
                        requireVip(this@TranslateActivity) {
                            if (it) FunReportSdk.getInstance().reportEvent("pay_dj_s")
                            prepareTextTranslate(text)
                        }
                    } else {
                        val transitionListener = object : Transition.TransitionListener {
                            override fun onTransitionStart(transition: Transition) {

                            }

                            override fun onTransitionEnd(transition: Transition) {
                                window.sharedElementEnterTransition?.removeListener(this)
                                binding.input.apply {
                                    post {
                                        requestFocus()
                                        KeyboardUtils.showKeyboard(this)
                                        binding.historyGroup.visibility = View.VISIBLE
                                    }
                                }
                            }

                            override fun onTransitionCancel(transition: Transition) {

                            }

                            override fun onTransitionPause(transition: Transition) {

                            }

                            override fun onTransitionResume(transition: Transition) {

                            }
                        }
                        window.sharedElementEnterTransition?.addListener(transitionListener)
                    }
                }
            }

            // Type 4: only the history group is shown; the list is already filtered by
            // favoriteGroup in initView.
            4 -> {
                binding.historyGroup.visibility = View.VISIBLE
            }

        }
        FunReportSdk.getInstance().reportEvent("f_dj_c")
    }

    override fun onDestroy() {
        // Resets the shared translator when the screen is destroyed.
        defaultTranslator.reset()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Persists the shown result whenever the screen leaves the foreground.
        clearCurrentTranslate()
    }

    override fun onBackPressed() {
        // Clearing the input also resets the button visibility through the text watcher; focus and
        // keyboard are dropped before the activity closes.
        binding.input.setText("")
        binding.input.clearFocus()
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Paired with the top padding applied from the status-bar inset in initView.
     */
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

}
