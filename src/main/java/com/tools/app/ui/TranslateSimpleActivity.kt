/*
 * Hosts a single-screen text translator: the user types text, picks source and target languages on
 * the language bar, and sees the translation with speak, copy and favorite actions. onCreate
 * inflates the layout, wires every control through initView, streams the ten most recent
 * translations into the adapter, and then branches on the launch "type" extra to focus the input,
 * translate passed-in text at once, or show a saved Translate. Each translate trigger passes
 * through requireVip and then prepareTextTranslate, which may first check offline language packs
 * before translateOnline streams the request. Progress and failure go through showStatus, and a
 * finished result goes through showResult, which also saves it to the database.
 */
package com.tools.app.ui

import android.animation.ValueAnimator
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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.binding.LangSwitchBinding
import app.binding.TranslateSimpleBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extraKey
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.getColor
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.requireVip
import com.tools.app.common.showToastById
import com.tools.app.common.speakTranslation
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.request.ApiTranslator
import com.tools.app.request.RecognitionListener
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.view.FavoriteTipView
import com.tools.app.utils.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.showToastAsync

class TranslateSimpleActivity : BaseActivity() {

    // 反射调用绑定类的静态 inflate 方法
    private val binding by lazy {
        TranslateSimpleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as TranslateSimpleBinding
    }
    /**
     * Launch mode read from the intent; it falls back to 0 when the extra is absent, and onCreate
     * reads it only once.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Receives a fresh ArrayList copy of the recent-translation list on every emission from the
     * database flow.
     */
    private val adapter = HomeTextAdapter2()

    /**
     * The extraKey extra holds either a PhraseGroup (startWithGroup) or a Translate
     * (startWithTranslate), so the safe cast yields null whenever it is not a group.
     */
    private val favoriteGroup by lazy {
        intent.getSerializableExtra(extraKey) as? PhraseGroup
    }

    /**
     * Setup order matters: window transitions, then content view, then view wiring, then the
     * recent-list collection, and finally the type-specific start behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fade transitions are assigned before super.onCreate and setContentView, while the window
        // is still being prepared.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.initView()

        // The collection runs in lifecycleScope, so it stops when the activity is destroyed, and
        // collectLatest drops any pending submit when a newer list arrives.
        lifecycleScope.launch {
            AppDatabase.getDatabase().getTranslateDao().listRecent(10).collectLatest {
                adapter.submitList(ArrayList(it))
            }
        }
        // Types 0 and 3 come from startWithShared, and type 2 comes from startWithTranslate.
        when (type) {
            // 延迟FOCUS，等待转场动画结束
            0 -> window.sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition?) {

                }

                // If the window has no shared-element enter transition, the null-safe call adds no
                // listener and the input never gets focus automatically.
                override fun onTransitionEnd(transition: Transition?) {
                    // The listener removes itself so the focus and keyboard step happens only
                    // once, even if the transition runs again.
                    window.sharedElementEnterTransition?.removeListener(this)
                    // Posting defers focus and the keyboard until after the current layout pass on
                    // the input view.
                    binding.input.post {
                        binding.input.requestFocus()
                        KeyboardUtils.showKeyboard(binding.input)
                    }
                }

                override fun onTransitionCancel(transition: Transition?) {

                }

                override fun onTransitionPause(transition: Transition?) {

                }

                override fun onTransitionResume(transition: Transition?) {

                }
            })
            // 携带文本启动
            3 -> binding.run {
                // A null "text" extra leaves the field empty, so the else branch falls back to the
                // type 0 behaviour.
                input.setText(intent.getStringExtra("text"))
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                            // The Boolean passed to the callback only decides whether the event is
                            // reported; the translation runs whenever the callback is invoked.
                            requireVip(this@TranslateSimpleActivity) {
                                if (it) {
                                    FunReportSdk.getInstance().reportEvent("pay_dj_s")
                                }
                                prepareTextTranslate(text)
                            }
                } else {
                    window.sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {


                        override fun onTransitionStart(transition: Transition?) {
                        }

                        override fun onTransitionEnd(transition: Transition?) {
                            window.sharedElementEnterTransition?.removeListener(this)
                            input.post {
                                input.requestFocus()
                                KeyboardUtils.showKeyboard(input)
                            } }

                        override fun onTransitionCancel(transition: Transition?) {
                        }

                        override fun onTransitionPause(transition: Transition?) {
                        }

                        override fun onTransitionResume(transition: Transition?) {
                        }
                    })
                }

            }


            // The saved languages are set on the bar before showResult, so the displayed pair
            // matches the stored record.
            2 -> {
                (intent.getSerializableExtra(extraKey) as? Translate)?.let { translate ->

                    binding.langBar.setFromLang(translate.fromLang)
                    binding.langBar.setToLang(translate.toLang)
                    showResult(translate)
                }
            }
        }
        // Reported once on every creation, whatever the launch type.
        FunReportSdk.getInstance().reportEvent("f_dj_c")
    }

    /**
     * Wires the input, the buttons and the language bar, and returns the language bar's inner
     * binding after restyling it.
     */
    private fun TranslateSimpleBinding.initView(): LangSwitchBinding {
        // The top padding is the status-bar inset plus 10dp; for example, a 72px inset at density
        // 3 gives 72 + 30 = 102px.
        binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
            binding.root.setPadding(
                0,
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                    .getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPxInt(10),
                0,
                0
            )

            // The listener clears itself, so the padding is computed once and later inset
            // dispatches do not change it.
            binding.root.setOnApplyWindowInsetsListener(null)
            windowInsets
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.history.setOnClickListener {
            RecordActivity.start(this@TranslateSimpleActivity, favoriteGroup)
        }

        binding.clear.setOnClickListener {
            binding.input.setText("")
        }


        // Turning off horizontal scrolling lets long text wrap across lines, while the plain text
        // class without a multi-line flag keeps an action key instead of a newline key on the
        // keyboard.
        binding.input.setHorizontallyScrolling(false)
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only the transition to empty is handled; typing new text does not hide or
                // refresh an earlier result.
                val len = binding.input.text.toString().length
                val empty = len == 0
                binding.clear.setVisibility(if (empty) View.GONE else View.VISIBLE)
                // Clearing the field (the clear button or onBackPressed) hides the result, status,
                // action and speak views together.
                if (empty) {
                    binding.result.text = ""
                    binding.resultGroup.setVisibility(View.GONE)
                    binding.statusGroup.setVisibility(View.GONE)
                    binding.actionGroup.setVisibility(View.GONE)
                    binding.speak.setVisibility(View.GONE)

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // On DONE with trimmed text present, the handler hides the keyboard, starts translation
        // and returns false so the IME's default DONE handling still runs.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = binding.input.text.toString().trim()
                if (text.length > 0) {
                    KeyboardUtils.hideKeyboard(this@TranslateSimpleActivity)
                    requireVip(this@TranslateSimpleActivity) {
                        if (it) {
                            FunReportSdk.getInstance().reportEvent("pay_dj_s")
                        }
                        prepareTextTranslate(text)
                    }
                } else {
                    showToastById(R.string.plz_input_words)
                    // An empty DONE consumes the action after the toast, so the keyboard stays
                    // open.
                    return@setOnEditorActionListener true
                }
            }
            // Any action other than DONE, and DONE with text, is reported as not handled.
            false
        }
        // The hint is set 500 ms after setup rather than at once.
        binding.input.postDelayed({
            binding.input.hint = getString(R.string.plz_input_words)
        }, 500)
        // Tapping anywhere in the input area focuses the field, moves the cursor to the end and
        // opens the keyboard.
        binding.inputLayout.setOnClickListener {
            binding.input.requestFocus()
            binding.input.setSelection(binding.input.text.length)
            KeyboardUtils.showKeyboard(binding.input)
        }

        // Same flow as the DONE action, except that an empty input only shows a toast.
        binding.translate.setOnClickListener {
            val target = binding.input.text.toString().trim()
            if (target.isNotEmpty()) {
                KeyboardUtils.hideKeyboard(this@TranslateSimpleActivity)
                requireVip(this@TranslateSimpleActivity) {
                    if (it) {
                        FunReportSdk.getInstance().reportEvent("pay_dj_s")
                    }
                    prepareTextTranslate(target)
                }
            } else {
                showToastById(R.string.plz_input_words)
            }
        }

        // The bar is set to the "text" function and type 0 before its inner binding is restyled.
        val langBarBinding = binding.langBar.apply {
            setFunction("text")
            setType(0)
        }.viewBinding
        langBarBinding.root.setBackgroundResource(R.drawable.bg_lang_bar3)
        langBarBinding.root.setPadding(dpToPxInt(25), 0, dpToPxInt(25), 0)
        langBarBinding.exchange.setImageResource(R.drawable.exchange2)

        // startToStart = 0 is ConstraintLayout's parent id, so the source label is pinned to the
        // bar's start and centred vertically on the exchange icon.
        langBarBinding.fromLang.layoutParams =
            ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                startToStart = 0
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
            }
        // The exchange icon is a 30dp square placed 20dp after the source label.
        langBarBinding.exchange.layoutParams = ConstraintLayout.LayoutParams(
            dpToPxInt(30),
            dpToPxInt(30),
        ).apply {
            startToEnd = R.id.from_lang
            marginStart = dpToPxInt(20)
        }

        // The target label sits 10dp after the exchange icon and is centred vertically on it, so
        // the three controls form one horizontal row.
        langBarBinding.toLang.layoutParams = ConstraintLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        ).apply {
            startToEnd = R.id.exchange
            topToTop = R.id.exchange
            bottomToBottom = R.id.exchange
            marginStart = dpToPxInt(10)
        }

        return langBarBinding
    }

    /**
     * The offline-pack check runs only when both languages are premium, offline support exists and
     * sync is enabled; otherwise translation starts directly.
     */
    private fun prepareTextTranslate(text: String) {
        val from = binding.langBar.getFromLang()
        val to = binding.langBar.getToLang()
        val fromToPremium = isLanguagePremium(from) && isLanguagePremium(to)
        // 先确认两种语言的离线语言包可用，不可用时提示下载，对话框关闭后继续翻译
        if (fromToPremium && hasOfflineSupport && Data.isSyncEnabled()) {
            lifecycleScope.launch {
                // verify is compared with true, so a false or null result both count as "pack not
                // available"; the source language is checked first, so at most one dialog is
                // shown.
                if (defaultTranslator.verify(from) != true) {
                    // The pro flag is cleared whenever either pack fails verification, before the
                    // dialog appears.
                    Data.setProFlag(false)
                    showOfflineLangDialog(from) {
                        translateOnline(text)
                    }
                } else if (defaultTranslator.verify(to) != true) {
                    Data.setProFlag(false)
                    showOfflineLangDialog(to) {
                        translateOnline(text)
                    }
                } else {
                    translateOnline(text)
                }
            }
        } else {
            translateOnline(text)
        }
    }

    /**
     * Shows a prompt naming the language, and runs function when the dialog is dismissed,
     * whichever way it closes.
     */
    private fun showOfflineLangDialog(lang: String, function: (() -> Unit)?) {
        val dialog = MessageDialog(this)
            .setContent(
                getString(
                    R.string.offline_lang_tip,
                    getLanguageDisplayName(lang)
                )
            ).setButton(getString(R.string.download)) {
                if (ApiTranslator.isLanguageDownloaded(lang)) {
                    showToastAsync(
                        getString(
                            R.string.offline_lang_downloading,
                            getLanguageDisplayName(lang)
                        )
                    )
                    return@setButton
                }
                // Starts the pack download flow by passing the language and a task created for it
                // to the default translator.
                defaultTranslator.authenticate(
                    lang,
                    ApiTranslator.createTranslateTask(lang)
                )
            }
        dialog.setOnDismissListener {
            function?.invoke()
        }
        dialog.show()
    }

    /**
     * Shows the loading state first, then streams the request using the languages currently on the
     * bar, not values captured earlier.
     */
    private fun translateOnline(text: String) {
        showStatus(text, false)
        defaultTranslator.recognizeStream(
            text,
            binding.langBar.getFromLang(),
            binding.langBar.getToLang(), object : RecognitionListener {
                override fun onStart() {
                    showStatus(text, isError = true)
                    MessageDialog(this@TranslateSimpleActivity)
                        .setContent(getString(R.string.input_forbidden)).setButton(
                            getString(R.string.ok)
                        )
                        .show()
                }


                // Each delivered batch builds a new Translate and hands it to showResult, which
                // also saves it.
                override fun onSentences(
                    from: String,
                    to: String,
                    result: MutableList<TextTranslateResult>
                ) {
                    showResult(Translate().apply {

                        fromLang = from
                        toLang = to
                        source = binding.input.text.toString()
                        // Batch targets are joined with single spaces; for example, targets "Good"
                        // and "morning" give "Good morning".
                        target = result.joinToString(" ") { it.target }
                    })


                }

                override fun onFinish() {
                    showStatus(text, isError = true)
                }

            })

    }

    /**
     * Both the status and result groups are made visible, with the speak button hidden and the old
     * result text cleared, before either state is drawn.
     */
    private fun showStatus(text: String, isError: Boolean) {
        val binding = binding
        binding.statusGroup.setVisibility(View.VISIBLE)
        binding.resultGroup.setVisibility(View.VISIBLE)
        binding.speak.setVisibility(View.GONE)
        binding.result.text = ""
        // The error state stops the animation, shows the error image and builds text whose retry
        // part is a red clickable span.
        if (isError) {
            binding.status.cancelAnimation()
            binding.status.setImageResource(R.drawable.error)
            binding.statusText.text = SpanUtils.with(binding.statusText)
                .append(getString(R.string.translate_fail_prefix))
                .append(getString(R.string.retry))
                .setClickSpan(R.color.red.getColor(), true) {
                    // Retry repeats the online request with the same text and skips requireVip and
                    // the offline-pack check.
                    translateOnline(text)
                }.create()
        } else {
            // The loading animation loops until the error branch cancels it.
            binding.status.setAnimation("loading.json")
            binding.status.setRepeatCount(ValueAnimator.INFINITE)
            binding.status.playAnimation()
            binding.statusText.text = getString(R.string.translating)
        }

    }


    /**
     * Fills the input and result from the record, saves it, and binds speak, copy and favorite to
     * this specific Translate instance.
     */
    private fun showResult(translate: Translate) {
        binding.resultGroup.setVisibility(View.VISIBLE)
        binding.actionGroup.setVisibility(View.VISIBLE)
        binding.statusGroup.setVisibility(View.GONE)

        // Clearing focus after setText keeps the keyboard from reopening on the restored source
        // text.
        binding.input.setText(translate.source)
        binding.input.clearFocus()
        binding.result.text = translate.target
        // upsert runs on each display, so showing a saved record (type 2) writes it again.
        AppDatabase.getDatabase().getTranslateDao().upsert(translate)
        binding.speak.setVisibility(if (!translate.canSpeakTranslation()) View.GONE else View.VISIBLE)
        binding.speak.setOnClickListener {
            translate.speakTranslation()
        }
        binding.copyDst.setOnClickListener {
            copyToClipboard(translate.target)
        }
        binding.favorite.setImageResource(if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
        // The new state is the inverse of the group-scoped favorite check; the record is saved
        // again after favorite() changes it.
        binding.favorite.setOnClickListener {
            val favorite = !translate.isFavorite(favoriteGroup?.id)
            val favoriteId = translate.favorite(favorite, favoriteGroup?.id)
            binding.favorite.setImageResource(if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
            AppDatabase.getDatabase().getTranslateDao().upsert(translate)
            // The tip view's callback updates the icon from the Translate it returns, so changes
            // made there show on this screen.
            FavoriteTipView.show2(this@TranslateSimpleActivity, translate, favoriteId) {
                binding.favorite.setImageResource(if (it.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
            }

        }
        // Reported on every result display, including type 2 launches and each streamed batch.
        FunReportSdk.getInstance().reportEvent("dj_r_p")
    }


    /**
     * Clearing the text triggers the watcher from initView, which hides the result views before
     * the exit transition starts.
     */
    override fun onBackPressed() {
        binding.input.setText("")
        binding.input.setHint("")
        binding.input.clearFocus()
        binding.resultGroup.setVisibility(View.GONE)
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    /**
     * The shared translator is reset before the activity is torn down.
     */
    override fun onDestroy() {
        defaultTranslator.reset()
        super.onDestroy()
    }

    /**
     * Each starter sets the "type" extra that onCreate branches on.
     */
    companion object {
        @JvmStatic
        fun startWithShared(
            context: Activity,
            type: Int,
            inputText: String,
            vararg shareViewPair: androidx.core.util.Pair<View, String>
        ) {
            // The same text extra is sent for any type, but only type 3 reads it; the scene
            // transition options make the shared-element listeners in onCreate apply.
            val intent = Intent(context, TranslateSimpleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("text", inputText)
            ContextCompat.startActivity(
                context,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(context, *shareViewPair).toBundle()
            )
        }

        /**
         * Starts without scene-transition options, so only the saved Translate under extraKey
         * shapes the screen.
         */
        fun startWithTranslate(context: Context, translate: Translate) {
            val intent = Intent(context, TranslateSimpleActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra(extraKey, translate)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithGroup(context: Activity, group: PhraseGroup?) {
            // The group extra is added only when non-null, so favoriteGroup resolves to null and
            // favorites are saved without a group id.
            val intent = Intent(context, TranslateSimpleActivity::class.java)
            intent.putExtra("type", 4)
            if (group != null) {
                intent.putExtra(extraKey, group)
            }
            context.startActivity(intent)
        }
    }
}
