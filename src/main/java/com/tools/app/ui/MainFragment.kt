/*
 * The home screen: a text input under a language bar, buttons for voice, camera and a "more" menu,
 * and a list that shows a VIP banner row above translations read from the database. Text and voice
 * translations are written as database rows, and the list, fed by a database flow in initData,
 * redraws itself when those rows change. onViewCreated runs initView, which wires listeners and
 * adapters, and then initData, which starts the collectors. A global layout listener on the
 * activity's content view tracks the keyboard and moves the input panel, and onDestroyView removes
 * that listener again. An offline switch sets the pro flag in Data after language checks, and
 * offline package events drive a status text; the small classes at the end supply the banner row,
 * the voice bar callback, the menu's arrow edge and the empty-list hint.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutPopBinding
import app.binding.MainFragmentBinding2 as MainFragmentBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.tools.app.OfflineLangPackageEvent
import com.tools.app.EventKeys
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.FileTypes
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.RecognitionListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.SynthesisListener
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.ui.view.LangBar
import com.tools.app.ui.vip.VipActivity
import com.tools.app.utils.LogUtils
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.tools.app.common.dpToPx
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToastById
import com.tools.app.common.showToastAsync

class MainFragment : BaseFragment() {

    /**
     * Built on first access, which is onCreateView; being a lazy property, later onCreateView
     * calls on the same fragment object return the same view tree.
     */
    private val binding: MainFragmentBinding by lazy { MainFragmentBindingInflater(this)() as MainFragmentBinding }

    private val mBannerAdapter: BannerAdapter by lazy {
        BannerAdapter(this)
    }

    /**
     * Tapping a history row opens the language chooser preset to that row's pair, offering the
     * starred and history items; picking the same language for both sides only shows a warning.
     */
    private val mTextAdapter: HomeTextAdapter = HomeTextAdapter { item ->
        LangChooseDialog(
            requireComponentActivity(),
            item.fromLang, item.toLang,
            (FileTypes.starredItems + FileTypes.historyItems)
        ) { from, to ->
            if (from == to) {
                showToastById(R.string.choose_language_warn)
                return@LangChooseDialog
            }
            // The row is rewritten first with the translating placeholder and the new pair, under
            // its own id, so the list shows the change before any result arrives.
            saveTranslate(
                item.source,
                getString(R.string.translating),
                from,
                to,
                item.targetTTS,
                item.id
            )
            // The row id is passed here, so translateInternal reuses it instead of inserting a
            // placeholder row.
            prepareTextTranslate(item.source, from, to, item.id)
        }
            .setLangBarVisible(false)
            .setSideIndexVisible(true)
            .setFromMode(false)
            .setOfflineEnabled(true)
            .show()
    }

    /**
     * Holds the banner adapter and then the text adapter; the order of the addAdapter calls in
     * initView puts the banner row first.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Kept so onDestroyView can remove this exact listener from the activity's content view.
     */
    private var mKeyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * An empty or null result is ignored. Otherwise each picked uri is copied to a file, and uris
     * whose copy returns null are dropped by mapNotNull, so the photo screen can receive fewer
     * paths than were picked. The languages are read when the result arrives, not when the menu
     * was opened.
     */
    private val mImagesLauncher: ActivityResultLauncher<Boolean> = registerForActivityResult(
        HomeFragment.ImagePickContract()
    ) { uris ->
        if (!uris.isNullOrEmpty()) {
            // The copies run on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                val fromLang = binding.langBar.getFromLang()
                val toLang = binding.langBar.getToLang()
                val paths = uris.mapNotNull { FileUtils.copyUriToFile(App.instance, it) }
                PicTranslateActivity.start(requireComponentActivity(), ArrayList(paths), fromLang, toLang, "photo", null)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it attaches the adapters and listeners that the collectors
        // started in initData update.
        initView()
        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() = with(binding) {
        // The status-bar top inset becomes top padding once. The listener then removes itself, so
        // later insets do not change the padding, and the insets are returned as received.
        root.setOnApplyWindowInsetsListener { _, insets ->
            root.setPadding(
                0,
                WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,
                0
            )
            root.setOnApplyWindowInsetsListener(null)
            insets
        }
        settingIcon.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_setting")
            MeDialog(requireComponentActivity()).show()
        }
        clearButton.setOnClickListener {
            inputText.setText("")
        }
        // Wrapping is turned on and at most five lines are visible. setRawInputType changes only
        // the input type reported to the keyboard.
        inputText.setHorizontallyScrolling(false)
        inputText.maxLines = 5
        inputText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The home layout gives the input no shape of its own: a rounded one is set for the colour changes below.
        inputText.background = GradientDrawable().apply { cornerRadius = dpToPx(10f) }
        // 获取 background
        val background =
            inputText.background.mutate() as GradientDrawable
        // A report is sent only on the finger-down event. Returning false leaves the touch to the
        // EditText, so focus, cursor and keyboard still work.
        inputText.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                FunReportSdk.getInstance().reportEvent("home_text")
            }
            false
        }
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // These checks use the untrimmed text, so input of only spaces enables the button,
                // yet the click handler trims it and ignores the tap.
                clearButton.isVisible = inputText.text.isNotEmpty()
                translateText.isEnabled = inputText.text.isNotEmpty()
                // 输入框不为空时背景深色，空时浅色
                if (inputText.text.isNotEmpty()) {
                    background.setColor(Color.parseColor("#FF0E0E0E"))
                } else {
                    background.setColor(Color.parseColor("#1FFFFFFF"))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        translateText.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("text_trans")
            // For example, "  hi " is translated as "hi", while "   " trims to empty and nothing
            // happens.
            val content = inputText.text.toString().trim()
            if (content.isEmpty()) {
                return@setOnClickListener
            }
            // The translation is handed to requireVip as a block with the "text" tag. The language
            // pair is read when that block runs.
            requireVip(requireComponentActivity(), "text") {
                prepareTextTranslate(
                    content,
                    langBar.getFromLang(),
                    langBar.getToLang()
                )
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireComponentActivity())

        // Only the text adapter is observed, so the banner row never hides the hint. Moves and
        // item changes keep the count, so only inserts and removals are routed to onChanged.
        mTextAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // tvEmpty shows when the adapter reports no items through onChanged or range changes.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            override fun onChanged() {
                // The first read of tvEmpty creates the hint view and adds it to the layout.
                if (mTextAdapter.itemCount > 0) {
                    tvEmpty.isVisible = false
                } else {
                    tvEmpty.isVisible = true
                }
            }
        })
        // 添加到ConcatAdapter中
        concatAdapter.addAdapter(mBannerAdapter)
        // The banner adapter goes in before the text adapter.
        concatAdapter.addAdapter(mTextAdapter)
        // 设置Adapter
        binding.recyclerView.adapter = concatAdapter
        binding.langBar.setType(0)
        binding.langBar.setFunction("home")
        binding.voiceButton.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_voice")
            // The callback writes any pair chosen on the voice bar back into the home language
            // bar.
            voiceBar.setLanguagePair(langBar.getFromLang(), langBar.getToLang(), VoiceBarCallback(this))
            voiceBar.show()
        }
        // An empty recording path is ignored. Otherwise the audio translation is handed to
        // requireVip with the "voice" tag.
        binding.voiceBar.setCallback { path ->
            if (path.isNotEmpty()) {
                requireVip(requireComponentActivity(), "voice") {
                    translateAudio(path)
                }
            }
        }
        // onKeyboardVisibilityChanged applies the same isCameraFree check again when the keyboard
        // hides.
        if (Data.isCameraFree()) {
            cameraBadge.setImageResource(R.drawable.free)
            cameraBadge.isVisible = true
        } else {
            cameraBadge.isVisible = false
        }
        binding.cameraButton.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_camera")
            OcrCameraActivity.start2(requireComponentActivity(), "CAMERA")
        }

        // 更多视图支持：点击弹出更多菜单
        binding.moreButton.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more")
            showMoreMenu()
        }
        // 监听键盘弹起事件
        val rootView = requireComponentActivity().window.decorView.findViewById<View>(android.R.id.content)
        // This runs on every layout pass of the content view, so the handler often receives the
        // same state again. For example, a root height of 2400 px and a visible bottom of 1500 px
        // give 900 px; at density 3 the limit of 200 dp is 600 px, so the keyboard counts as shown
        // with a height of 900.
        val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val heightDiff = rootView.rootView.height - visibleFrame.bottom
            if (heightDiff > dpToPxInt(200)) {
                // 键盘已弹出
                onKeyboardVisibilityChanged(heightDiff, true)
            } else {
                // 键盘已隐藏
                onKeyboardVisibilityChanged(0, false)
            }
        }
        // Stored so that onDestroyView can remove the listener.
        mKeyboardListener = keyboardListener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // 处理离线支持相关UI与交互
        if (hasOfflineSupport) {
            offlineLayout.visibility = View.VISIBLE
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = dpToPxInt(255)
        } else {
            offlineLayout.visibility = View.GONE
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = dpToPxInt(200)
        }

        // 主界面离线开关状态变化监听
        binding.offlineSwitch.setOnCheckedChangeListener { _, isChecked ->
            onOfflineCheckedChanged(isChecked)
        }
    }

    /**
     * Turning the switch off clears the pro flag and calls updateAutoFromLang on the language bar.
     * Turning it on without isFeatureEnabled clears the flag and opens the purchase screen with
     * the "offline" tag. Otherwise the flag is set before updateAutoFromLang runs, so both
     * languages are read after that call. Each language must pass isLanguagePremium: the first one
     * that fails shows a toast naming it and clears the flag again. Only when both pass does
     * OfflineLanguageCheck run, in the fragment's lifecycle scope.
     */
    private fun onOfflineCheckedChanged(checked: Boolean) {
        if (!checked) {
            Data.setProFlag(false)
            binding.langBar.updateAutoFromLang()
            return
        }
        if (!Data.isFeatureEnabled()) {
            // 未开通Pro，拦截打开开关
            Data.setProFlag(false)
            VipActivity.start(requireComponentActivity(), "offline")
            return
        }
        Data.setProFlag(true)
        binding.langBar.updateAutoFromLang()
        if (!isLanguagePremium(binding.langBar.getFromLang())) {
            showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(binding.langBar.getFromLang())))
            Data.setProFlag(false)
            return
        }
        if (!isLanguagePremium(binding.langBar.getToLang())) {
            showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(binding.langBar.getToLang())))
            Data.setProFlag(false)
            return
        }
        lifecycleScope.launch {
            OfflineLanguageCheck(binding, this@MainFragment)()
        }
    }

    /**
     * Internal, so other code in the module can open it. If the language reports as already
     * downloaded, the download button only shows the "downloading" toast. Otherwise it calls
     * authenticate on the default translator with a new translate task. onDismiss runs however the
     * dialog is closed.
     */
    internal fun showOfflineDownloadDialog(language: String, onDismiss: (() -> Unit)? = null) {
        val builder = MessageDialog(requireComponentActivity())
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(language)))
        val dialog = builder.setButton(getString(R.string.download)) {
            if (ApiTranslator.isLanguageDownloaded(language)) {
                showToastAsync(
                    getString(R.string.offline_lang_downloading, getLanguageDisplayName(language))
                )
                return@setButton
            }
            defaultTranslator.authenticate(language, ApiTranslator.createTranslateTask(language))
        }
        dialog.setOnDismissListener {
            onDismiss?.invoke()
        }
        dialog.show()
    }

    /**
     * Builds a new popup on every tap. The photo, document, chat and realtime items dismiss the
     * popup before opening their target, while the phrase item opens its screen first. Dismissal,
     * by any means, restores the window alpha through the listener set after show.
     */
    private fun showMoreMenu() {
        val popupWindow = PopupWindow(requireComponentActivity())
        val popBinding = LayoutPopBinding.inflate(LayoutInflater.from(requireComponentActivity()))

        // 设置点击事件
        popBinding.pic.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more_photo")
            popupWindow.dismiss()
            mImagesLauncher.launch(true)
        }

        popBinding.doc.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more_doc")
            popupWindow.dismiss()
            DocActivity.launch(requireComponentActivity())
        }

        popBinding.chat.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more_chat")
            popupWindow.dismiss()
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, ChatActivity::class.java))
        }

        popBinding.realtime.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more_realtime")
            popupWindow.dismiss()
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, RealtimeActivity::class.java))
        }

        popBinding.phrase.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("home_more_phrase")
            val activity = requireComponentActivity()
            activity.startActivity(Intent(activity, PhraseGroupActivity::class.java))
            popupWindow.dismiss()
        }

        // 从下方滑入
        popBinding.root.translationY = dpToPx(275f)
        popBinding.root.animate()
            .translationY(0f)
            .start()

        // 设置背景
        val builder = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(dpToPx(10f))
        val arrowSize = dpToPx(8f)
        val shapeAppearanceModel = builder
            .setBottomEdge(ArrowEdgeTreatment(arrowSize))
            .build()
        val drawable =
            MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(-1)
        drawable.setPaintStyle(Paint.Style.FILL)
        drawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        drawable.initializeElevationOverlay(
            requireComponentActivity()
        )
        drawable.elevation = dpToPx(3f)
        popBinding.root.background = drawable
        // The padding, larger at the bottom, and the disabled clipping leave room around the menu
        // for the shadow and the bottom arrow, which are drawn outside its bounds.
        val container = FrameLayout(
            requireComponentActivity()
        )
        container.setPadding(
            dpToPxInt(5),
            dpToPxInt(10),
            dpToPxInt(5),
            dpToPxInt(15)
        )
        container.clipChildren = false
        container.clipToPadding = false
        container.addView(popBinding.root)

        popupWindow.contentView = container
        // An empty drawable still gives the popup a background. Together with the
        // outside-touchable and focusable settings below, this lets a tap outside or the back key
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.width =
            ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val screenLocation = IntArray(2)
        binding.moreButton.getLocationOnScreen(screenLocation)
        // 设置窗口透明度
        setWindowAlpha(0.7f)
        // The popup is placed at the button's screen x and 290 dp above the button's top. For
        // example, a top of 2000 px at density 3 gives a y of 2000 - 870 = 1130.
        popupWindow.showAtLocation(
            binding.moreButton,
            Gravity.NO_GRAVITY,
            screenLocation[0],
            screenLocation[1] - dpToPxInt(290)
        )
        // popupWindow 关闭时恢复透明度
        popupWindow.setOnDismissListener {
            setWindowAlpha(1.0f)
        }
    }

    /**
     * Dims the whole activity window, not just this fragment. The attributes object must be
     * assigned back for the new alpha to take effect.
     */
    private fun setWindowAlpha(alpha: Float) {
        val attributes = requireComponentActivity().window.attributes
        attributes.alpha = alpha
        requireComponentActivity().window.attributes = attributes
    }

    /**
     * All collectors are bound to the view lifecycle, so they stop in onDestroyView and start
     * again with the next view.
     */
    private fun initData() {
        AppDatabase.insertWelcomeTranslations()
        viewLifecycleOwner.lifecycleScope.launch {
            // The banner's item count is read from isFeatureEnabled, so any settings emission
            // rebuilds it; this shows or hides the banner row.
            Data.settingsState.collectLatest {
                mBannerAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every database emission replaces the list. With collectLatest, a newer emission
            // cancels the handling of an older one that is still running.
            AppDatabase.getDatabase().getTranslateDao().listOldest().collectLatest {
                mTextAdapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            Data.proStatusFlow.collect { vip ->
                if (vip) {
                    updateOfflineUi()
                } else {
                    // If the switch was on, this change fires its listener, which runs
                    // onOfflineCheckedChanged(false) and clears the pro flag.
                    binding.offlineSwitch.isChecked = false
                }
            }
        }

        // UPDATE_VIEW redraws every row and resets the language bar with setType(0).
        viewLifecycleOwner.observeEvent<Any>(EventKeys.UPDATE_VIEW) {
            mTextAdapter.notifyDataSetChanged()
            binding.langBar.setType(0)
        }
        // 监听离线语言包下载状态事件
        viewLifecycleOwner.observeEvent<Any>(OfflineLangPackageEvent::class.java.simpleName) {
            when (it) {
                OfflineLangPackageEvent.STATUS_DOWNLOADING -> {
                    // 显示下载中状态
                    binding.offlineDownload.setText(R.string.downloading)
                    binding.offlineDownload.visibility = View.VISIBLE
                }
                OfflineLangPackageEvent.STATUS_INSTALLING -> {
                    // 显示安装中状态
                    binding.offlineDownload.setText(R.string.installing)
                    binding.offlineDownload.visibility = View.VISIBLE
                }
                else -> {
                    if (!ApiTranslator.hasDownloadedPackage()) {
                        if (Data.isSyncEnabled()) {
                            binding.offlineDownload.setText(R.string.offline_only_support_text)
                            binding.offlineDownload.visibility = View.VISIBLE
                        } else {
                            binding.offlineDownload.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * An id above 0 loads that row; a missing row, or an id of 0, gives a new Translate. The id is
     * written back in both cases, so a new row carries 0 into upsert, whose return value
     * translateInternal uses as the row id. A null TTS value is stored as an empty string.
     */
    private fun saveTranslate(
        source: String,
        target: String,
        fromLang: String,
        toLang: String,
        targetTTS: String? = null,
        id: Long = 0
    ): Long {
        var item = if (id > 0) AppDatabase.getDatabase().getTranslateDao().getById(id) else null
        if (item == null) item = Translate()
        item.id = id
        item.fromLang = fromLang
        item.toLang = toLang
        item.source = source
        item.target = target
        item.targetTTS = targetTTS ?: ""
        return AppDatabase.getDatabase().getTranslateDao().upsert(item)
    }

    /**
     * Only a pair in which both languages are premium, with offline support and sync enabled, goes
     * through PrepareTextTranslate in a coroutine. Any other case goes straight to
     * translateInternal. For example, a premium source language with a non-premium target language
     * takes the direct path.
     */
    private fun prepareTextTranslate(
        source: String,
        fromLang: String,
        toLang: String,
        id: Long? = null
    ) {
        if (isLanguagePremium(fromLang) && isLanguagePremium(toLang)) {
            if (hasOfflineSupport && Data.isSyncEnabled()) {
                lifecycleScope.launch {
                    PrepareTextTranslate(fromLang, this@MainFragment, toLang, source, id)()
                }
            } else {
                translateInternal(source, fromLang, toLang, id)
            }
        } else {
            translateInternal(source, fromLang, toLang, id)
        }
    }

    /**
     * Internal, so PrepareTextTranslate can call it. A null id inserts a placeholder row first and
     * uses upsert's result as the row id. A given id is used as it is, because the caller has
     * already written that row.
     */
    internal fun translateInternal(
        source: String,
        fromLang: String,
        toLang: String,
        id: Long?,
    ) {
        val newId = id ?: saveTranslate(
            source,
            getString(R.string.translating),
            fromLang,
            toLang,
            null,
        )
        textTranslate(source, fromLang, toLang, newId)
    }

    /**
     * The language pair is captured before the request starts. Each of the two callbacks hides the
     * loading view. onSynthesis saves the result with the default id of 0, which adds a new row,
     * and onFinish shows the failure toast.
     */
    private fun translateAudio(audioPath: String) = with(binding) {
        val fromLang = langBar.getFromLang()
        val toLang = langBar.getToLang()
        (requireComponentActivity() as BaseActivity).showLoading(getString(R.string.translate_ing))
        defaultTranslator.synthesizeStream(audioPath, fromLang, toLang, object : SynthesisListener {
            override fun onFinish() {
                showToastById(R.string.audio_translate_fail)
                (requireComponentActivity() as BaseActivity).hideLoading()
            }

            override fun onSynthesis(result: SpeechTranslateResult) {
                (requireComponentActivity() as BaseActivity).hideLoading()
                saveTranslate(result.source, result.target, fromLang, toLang, result.targetTTSPath)
            }
        })
    }

    /**
     * Every callback works on the same row id. onSentences overwrites the placeholder with the
     * targets that TextTranslateTargetSelector selects, joined by single spaces: for example, two
     * results whose selected targets are "Hello" and "world" give "Hello world". onFinish shows
     * the failure toast and deletes the row. onStart deletes the row and shows the input_forbidden
     * message.
     */
    private fun textTranslate(source: String, fromLang: String, toLang: String, newId: Long) {
        defaultTranslator.recognizeStream(source, fromLang, toLang, object : RecognitionListener {
            override fun onSentences(from: String, to: String, result: List<TextTranslateResult>) {
                val str = result.joinToString(" ", transform = TextTranslateTargetSelector)
                saveTranslate(source, str, fromLang, toLang, null, newId)
            }

            override fun onFinish() {
                showToastById(R.string.translate_fail)
                AppDatabase.getDatabase().getTranslateDao().deleteByIds(listOf(newId))
            }

            override fun onStart() {
                AppDatabase.getDatabase().getTranslateDao().deleteByIds(listOf(newId))
                MessageDialog(requireComponentActivity())
                    .setContent(getString(R.string.input_forbidden))
                    .setButton(getString(R.string.ok))
                    .show()
            }
        })
    }

    /**
     * While the keyboard is up, the panel is lifted by the keyboard height and the translate
     * button replaces the function buttons, the camera badge and the offline row. When it hides,
     * all of these return and the translate button is hidden again, so text can be submitted only
     * while the keyboard is shown.
     */
    private fun onKeyboardVisibilityChanged(keyboardHeight: Int, visible: Boolean) {
        LogUtils.logDebug("onKeyboardVisibilityChanged keyboardHeight=$keyboardHeight isVisible=$visible")
        with(binding) {
            if (visible) {
                panel.translationY = -keyboardHeight.toFloat()
                funcGroup.isVisible = false
                cameraBadge.isVisible = false
                translateText.isVisible = true
                offlineLayout.visibility = View.GONE
            } else {
                panel.translationY = 0f
                funcGroup.isVisible = true
                cameraBadge.isVisible = Data.isCameraFree()
                translateText.isVisible = false
                offlineLayout.visibility = if (!hasOfflineSupport) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call inflates the binding through the lazy property.
        return binding.root
    }

    /**
     * The content view is looked up again, and the listener is removed from that view's tree
     * observer. Clearing the field afterwards makes a repeated call do nothing.
     */
    override fun onDestroyView() {
        mKeyboardListener?.let {
            requireComponentActivity().window.decorView.findViewById<View>(android.R.id.content)
                .viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        mKeyboardListener = null
        super.onDestroyView()
    }

    override fun needsLazyLoad(): Boolean {
        // Returns whatever dismissIfVisible reports, so each call also makes that request on the
        // voice bar.
        return binding.voiceBar.dismissIfVisible()
    }

    /**
     * Called when the pro status turns true. The offline row's enabled state and the icon's tint
     * follow the switch; a colour of 0 is fully transparent, so the icon is drawn without a tint.
     */
    private fun updateOfflineUi() {
        // 根据离线开关状态中效展示
        binding.offlineLayout.isEnabled = binding.offlineSwitch.isChecked
        binding.offlineIcon.setColorFilter(if (binding.offlineSwitch.isChecked) Color.parseColor("#6CB0FF") else 0)
        // 离线开关打开后才显示离线翻译文案，否则隐藏
        if (binding.offlineSwitch.isChecked) {
            binding.offlineDownload.setText(R.string.offline_only_support_text)
            binding.offlineDownload.visibility = View.VISIBLE
        } else {
            binding.offlineDownload.visibility = View.GONE
        }
    }
}

/** The VIP banner above the home list: one row while the user has no VIP, opening the purchase screen. */
class BannerAdapter(private val fragment: MainFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Zero rows once isFeatureEnabled is true. The settings collector in initData calls
     * notifyDataSetChanged so that this count is read again.
     */
    override fun getItemCount() = if (Data.isFeatureEnabled()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = android.widget.ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPxInt(90))
        image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        image.setImageResource(R.drawable.vip_banner_0)
        // The holder's view never changes, so onBindViewHolder has nothing to bind.
        image.setOnClickListener { VipActivity.start(fragment.requireActivity(), "home_banner") }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

/** Carries the pair chosen on the voice bar back to the home language bar. */
class VoiceBarCallback(private val binding: MainFragmentBinding) : LangBar.LanguageChangeCallback {
    /**
     * The source language is set on the language bar first, then the target.
     */
    override fun onLanguageChanged(from: String, to: String) {
        binding.langBar.setFromLang(from)
        binding.langBar.setToLang(to)
    }
}

/** The bottom edge of the more menu, with an arrow of the given size pointing down at the more button. */
class ArrowEdgeTreatment(size: Float) : TriangleEdgeTreatment(size, false)

/** The empty-list hint: the home layout has no view for it, so it is added on first use, centred on the list. */
private val MainFragmentBinding.tvEmpty: TextView
    get() = root.findViewWithTag(R.string.home_empty_tip) ?: TextView(root.context).also { text ->
        text.tag = R.string.home_empty_tip
        text.setText(R.string.home_empty_tip)
        text.setTextColor(Color.parseColor("#FF8F90A4"))
        // The hint is added only on the first read; later reads find it through its tag, so the
        // root holds at most one hint view.
        root.addView(text, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = recyclerView.id
            bottomToBottom = recyclerView.id
            startToStart = recyclerView.id
            endToEnd = recyclerView.id
        })
    }
