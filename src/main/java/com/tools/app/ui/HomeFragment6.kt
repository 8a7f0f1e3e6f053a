/*
 * Runs the app's home screen. It lays out a language bar, a text box, camera and photo-pick
 * buttons, a "more" menu and an offline-mode switch, and routes each of them to a translation,
 * camera, picture or premium activity. onCreateView returns the lazily inflated binding root
 * before onViewCreated calls initViews and then initData, so every listener is in place before any
 * data arrives. initData starts collectors tied to the view lifecycle: the recent-records list
 * fills the adapter, settings show or hide the VIP entry, and the pro-status flow drives the
 * offline switch. Turning the switch on checks feature access and language support, then may open
 * a download dialog whose dismissal clears the pro flag.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.App2
import com.tools.app.OfflineLangPackageEvent
import com.tools.app.base.BaseDialog
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.extractUris
import com.tools.app.common.getColor
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.getScreenWidth
import com.tools.app.common.isLanguagePremium
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.vip.VipActivity
import com.blankj.utilcode.util.SpanUtils
import app.binding.HomeFragmentBinding as FragmentHome6Binding
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToastAsync

/**
 * Each view, listener and collector is set up once per view creation in onViewCreated; the adapter
 * and picker launcher live for the whole fragment instance.
 */
class HomeFragment6 : BaseFragment() {
    // The binding's static inflate method is looked up by its name "inflate"
    private val binding: FragmentHome6Binding by lazy {
        // The method is static, so it is invoked with a null receiver. It inflates without a
        // parent container, and the lazy delegate hands the same root to every later onCreateView
        // call on this instance.
        FragmentHome6Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentHome6Binding
    }
    /**
     * Tapping a history row reopens that saved translation in TranslateActivity.
     */
    private val textAdapter: HomeTextAdapter2 = HomeTextAdapter2 { item ->
        TranslateActivity.openHistory(requireComponentActivity(), item)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The Boolean input becomes EXTRA_ALLOW_MULTIPLE on the pick intent.
     */
    private val imagesLauncher =
        registerForActivityResult(object : ActivityResultContract<Boolean, List<Uri>>() {
            override fun createIntent(context: Context, input: Boolean): Intent {
                return Intent(Intent.ACTION_PICK)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input).setType("image/*")
            }

            override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
                // A cancelled pick, a missing intent or no extractable URIs all give an empty
                // list, which onImagesPicked then ignores.
                return if (resultCode != Activity.RESULT_OK || intent == null) emptyList()
                else intent.extractUris() ?: emptyList()
            }
        }) { onImagesPicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The listener applies the status-bar inset once and then removes itself (see
        // applyWindowInsets).
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(binding, view, insets)
        }

        binding
            .recyclerView
            .layoutManager = LinearLayoutManager(requireComponentActivity())

        // Newly inserted rows appear at the top of the list, so scrolling to position 0 keeps the
        // newest record visible.
        textAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recyclerView.scrollToPosition(0)
            }
        })
        binding.recyclerView.adapter = textAdapter

        // The app name is appended after the greeting and drawn in the primary colour; only the
        // name span gets the colour, because setForegroundColor styles the span added just before
        // it.
        binding.welcome.text = SpanUtils().append(getString(R.string.welcome_to))
            .append(getString(com.mobile.auth.R.string.app_name))
            .setForegroundColor(com.mobile.auth.R.color.colorPrimary.getColor())
            .create()

        binding.welcomeEn.text = getString(R.string.welcome_to_use_en, getString(R.string.app_name_en))

        binding.vip.setOnClickListener(::onVipClick)

        // onResume resets the bar type to 0 on every return to this screen.
        binding.langBar.setFunction("home")
        binding.langBar.setType(0)

        // The language bar is re-laid out in code: exchange is centred in the parent, fromLang
        // ends at exchange's start with a 20dp gap, and toLang starts at exchange's end with the
        // same gap. Both language labels are 44dp tall.
        binding.langBar.viewBinding.root.setPadding(0, 0, 0, 0)
        binding.langBar.viewBinding.fromLang.gravity = Gravity.CENTER
        binding.langBar.viewBinding.fromLang.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPxInt(44)
            ).apply {
                // The start constraint is cleared so that fromLang hangs only off exchange's start
                // rather than stretching from the parent edge.
                startToStart = ConstraintLayout.LayoutParams.UNSET
                endToStart = R.id.exchange
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                rightMargin = dpToPxInt(20)
            }

        binding.langBar.viewBinding.exchange.setImageResource(R.drawable.exchange_blue)
        binding.langBar.viewBinding.exchange.layoutParams =
            ConstraintLayout.LayoutParams(
                dpToPxInt(44),
                dpToPxInt(44)
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

        binding.langBar.viewBinding.toLang.gravity = Gravity.CENTER
        binding.langBar.viewBinding.toLang.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPxInt(44)
            ).apply {
                startToEnd = R.id.exchange
                // The end constraint is cleared so toLang is anchored only to exchange's end.
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftMargin = dpToPxInt(20)
            }

        binding.toHistory.setOnClickListener(::onRecordClick)

        binding.camera.setOnClickListener(::onCameraClick)

        binding.pic.setOnClickListener(::onMorePhotoClick)

        // Horizontal scrolling is turned off and up to 5 lines are allowed, so long text wraps.
        // The raw input type has no multi-line flag, so the keyboard offers an action key instead
        // of inserting newlines.
        binding.input.setHorizontallyScrolling(false)
        binding.input.setMaxLines(5)
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // On Done the trimmed text opens TranslateActivity in mode 3, with the input field
                // as the shared transition element. The field is then cleared, and true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val content: String = binding.input.getText().toString().trim()
                    TranslateActivity.start(
                        requireComponentActivity(),
                        3,
                        content,
                        Pair(binding.input, binding.input.getTransitionName())
                    )
                    binding.input.setText("")
                    return true
                }
                return false
            }
        })

        // Does the same as the Done key but leaves the typed text in place.
        binding.startTranslate.setOnClickListener { view: View? ->
            onTranslateClick(
                binding,
                view
            )
        }

        binding.inputClear.setOnClickListener { view: View? ->
            onClearTextClick(
                binding,
                view
            )
        }
        binding.voice.setOnClickListener(::onOpenTranslateClick)
        binding.mic.setOnClickListener { view: View? ->
            onEmptyTranslateClick(
                binding,
                view
            )
        }
        binding.more.setOnClickListener(::onMoreClick)

        // The whole offline row is hidden when no offline support is available; the switch
        // listener is still attached.
        binding.offlineLayout.setVisibility(if (hasOfflineSupport) View.VISIBLE else View.GONE)
        // OnCheckedChangeListener also fires when setChecked changes the state in code. So each
        // pro-status emission that flips the switch also runs onOfflineCheckedChanged.
        binding.offlineSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onOfflineSwitchChanged(
                buttonView,
                isChecked
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    private fun applyWindowInsets(
        binding: FragmentHome6Binding,
        view: View?,
        insets: WindowInsets
    ): WindowInsets {
        // Only the status-bar top inset is applied, as top padding. Navigation-bar and side insets
        // are not used.
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars())
        binding.root.setPadding(0, systemInsets.top, 0, 0)
        // The listener removes itself after the first dispatch, so later inset changes do not
        // update the padding.
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    private fun initData() {
        AppDatabase.insertWelcomeTranslations(true)
        // All three collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed, so they never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            Data.settingsState
                .collectLatest {
                    // The VIP entry shows only while the feature is not enabled, and is
                    // re-evaluated on every settings emission.
                    binding.vip.setVisibility(if (!Data.isFeatureEnabled()) View.VISIBLE else View.GONE)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Up to 10 recent records are observed. Each emission is copied into a new ArrayList
            // before being handed to the adapter, and collectLatest drops an unfinished submission
            // if a newer list arrives.
            AppDatabase.getDatabase().getTranslateDao().listRecent(10)
                .collectLatest { entityTranslates ->
                    textAdapter.submitList(ArrayList(entityTranslates))
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Pro status mirrors into the switch and then refreshes the label.
            // updateOfflineDownloadView reads the switch state just set here.
            Data.proStatusFlow.collect { isPro ->
                binding.offlineSwitch.setChecked(isPro)
                updateOfflineDownloadView()
            }
        }

        // Events are keyed by the event class's simple name. Downloading and installing each show
        // their own label. Any other status changes the label only when no package has been
        // downloaded: it shows the offline-only text if sync is enabled and hides the label
        // otherwise. If a package exists, the label is left as it was.
        viewLifecycleOwner.observeEvent(OfflineLangPackageEvent::class.java.simpleName) { status: Any ->
            if (status == OfflineLangPackageEvent.STATUS_DOWNLOADING) {
                binding.offlineDownload.setText(R.string.downloading)
                binding.offlineDownload.setVisibility(View.VISIBLE)
            } else if (status == OfflineLangPackageEvent.STATUS_INSTALLING) {
                binding.offlineDownload.setText(R.string.installing)
                binding.offlineDownload.setVisibility(View.VISIBLE)
            } else {
                if (!ApiTranslator.hasDownloadedPackage()) {
                    if (Data.isSyncEnabled()) {
                        binding.offlineDownload.setText(R.string.offline_only_support_text)
                        binding.offlineDownload.setVisibility(View.VISIBLE)
                    } else {
                        binding.offlineDownload.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * The typed text stays in the field; compare the Done handler, which clears it.
     */
    private fun onTranslateClick(binding: FragmentHome6Binding, view: View?) {
        val content: String = binding.input.getText().toString().trim()
        TranslateActivity.start(
            requireComponentActivity(), 3,
            content, Pair(binding.input, binding.input.getTransitionName())
        )
    }

    private fun onImagesPicked(uris: List<Uri>?) {
        // Null or empty results, such as a cancelled pick, return at once.
        if (uris.isNullOrEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            val srcImages = mutableListOf<String>()
            for (item in uris) {
                // URIs that cannot be copied to a file path are skipped without error.
                val imagePath: String? = FileUtils.copyUriToFile(App.instance, item)
                imagePath?.also {
                    srcImages.add(it)
                }
                // The size is checked after each add, so the loop stops once 13 paths are
                // collected. For example, 20 picked images give at most 13 copies.
                if (srcImages.size > 12) break
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Luban's get() compresses synchronously on this IO coroutine. Any exception
                // becomes an empty list, so nothing is opened.
                val compress = runCatching {
                    Luban.with(requireComponentActivity())
                        .load(srcImages)
                        .get()
                }.getOrNull() ?: emptyList()

                if (compress.isNotEmpty()) {
                    // The compressed files' absolute paths are passed with the source tag "photo";
                    // the remaining arguments are null.
                    PicTranslateActivity.start(
                        requireComponentActivity(),
                        ArrayList(compress.map { it.absolutePath }),
                        null,
                        null,
                        "photo",
                        null
                    )
                }
            }
        }
    }

    private fun onClearTextClick(binding: FragmentHome6Binding, view: View?) {
        binding.input.setText("")
    }

    /**
     * Mode 1 without text or a shared element; the mic handler below uses mode 1 with empty text
     * and the input field as the transition element.
     */
    private fun onOpenTranslateClick(view: View?) {
        TranslateActivity.start(requireComponentActivity(), 1)
    }

    private fun onEmptyTranslateClick(binding: FragmentHome6Binding, view: View?) {
        TranslateActivity.start(
            requireComponentActivity(),
            1,
            "",
            Pair(binding.input, binding.input.getTransitionName())
        )
    }

    private fun onMoreClick(view: View?) {
        showMoreMenu()
    }

    private fun onOfflineSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onOfflineCheckedChanged(isChecked)
    }

    /**
     * Turning the switch off clears the flag and refreshes the auto source language. Turning it on
     * without feature access clears the flag and opens the VIP screen. With access, the flag is
     * set, and then both languages must be premium. Example: if the source is premium but the
     * target is not, a toast names the target language and the flag is reset to false.
     */
    private fun onOfflineCheckedChanged(checked: Boolean) {
        if (!checked) {
            Data.setProFlag(false)
            binding.langBar.updateAutoFromLang()
        } else {
            if (!Data.isFeatureEnabled()) {
                Data.setProFlag(false)
                VipActivity.start(requireComponentActivity(), "offline")
            } else {
                Data.setProFlag(true)
                binding.langBar.updateAutoFromLang()
                val fromLang = binding.langBar.getFromLang()
                if (!isLanguagePremium(fromLang)) {
                    showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(fromLang)))
                    Data.setProFlag(false)
                } else {
                    val toLang = binding.langBar.getToLang()
                    if (!isLanguagePremium(toLang)) {
                        showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(toLang)))
                        Data.setProFlag(false)
                    } else {
                        // Verification runs in a coroutine and re-reads the bar. The source
                        // language is checked first, and the target only if the source verifies,
                        // so at most one download dialog opens. A null result counts as not
                        // verified.
                        lifecycleScope.launch {
                            val fromLang = binding.langBar.getFromLang()
                            if (defaultTranslator.verify(fromLang) != true) {
                                showOfflineDownloadDialog(fromLang)
                            } else {
                                val toLang = binding.langBar.getToLang()
                                if (defaultTranslator.verify(toLang) != true) {
                                    showOfflineDownloadDialog(toLang)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a horizontal card with four equally weighted items. Each item dismisses the dialog
     * before opening its activity, so the menu is gone on return.
     */
    private fun showMoreMenu() {
        val menuDialog = BaseDialog(requireComponentActivity())

        val root = LinearLayout(requireComponentActivity())
        root.setPadding(
            dpToPxInt(20),
            dpToPxInt(20),
            dpToPxInt(20),
            dpToPxInt(20)
        )
        root.setBackgroundResource(R.drawable.bg_white_corner_10)
        root.orientation = LinearLayout.HORIZONTAL

        fun newTextView(
            textRes: Int,
            iconRes: Int,
            click: () -> Unit
        ): TextView {
            return TextView(requireComponentActivity()).apply {
                // A zero width with weight 1 splits the row evenly among the four items.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
                // The icon is drawn above the label, 10dp apart.
                setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
                setText(textRes)
                setCompoundDrawablePadding(dpToPxInt(10))
                gravity = Gravity.CENTER
                setTextColor(ColorStateList.valueOf(android.graphics.Color.BLACK))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setOnClickListener {
                    click()
                }
            }

        }

        root.addView(newTextView(R.string.chat_translate, R.drawable.home_chat) {
            menuDialog.dismiss()
            requireComponentActivity().startActivity(Intent(requireComponentActivity(), ChatActivity::class.java))
        })

        root.addView(newTextView(R.string.home_doc_title, R.drawable.home_doc) {
            menuDialog.dismiss()
            DocActivity.launch(requireComponentActivity())
        })

        root.addView(newTextView(R.string.home_realtime_title, R.drawable.home_realtime) {
            menuDialog.dismiss()
            requireComponentActivity().startActivity(Intent(requireComponentActivity(), RealtimeActivity::class.java))
        })

        root.addView(newTextView(R.string.phrase_book, R.drawable.home_phrase) {
            menuDialog.dismiss()
            requireComponentActivity().startActivity(Intent(requireComponentActivity(), PhraseGroupActivity::class.java))
        })

        menuDialog.setContentView(root)
        menuDialog.window?.run {
            // The empty ColorDrawable makes the window background transparent so the rounded
            // drawable's corners show. The width is the screen width minus 30dp; for example,
            // 1080px at density 3 gives 1080 - 90 = 990px.
            setBackgroundDrawable(ColorDrawable())
            val layoutParams = attributes
            layoutParams.width = getScreenWidth(App2.app) - dpToPxInt(30)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
        menuDialog.show()
    }

    private fun onVipClick(view: View?) {
        VipActivity.start(requireComponentActivity(), "title")
    }

    private fun onRecordClick(view: View?) {
        RecordActivity.start(requireComponentActivity())
    }

    private fun onCameraClick(view: View?) {
        // Reports an analytics event, then opens the OCR camera with the source tag "CAMERA".
        FunReportSdk.getInstance().reportEvent("home_camera")
        OcrCameraActivity.start2(requireComponentActivity(), "CAMERA")
    }

    private fun onMorePhotoClick(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_photo")
        // Passing true requests multi-select in the picker.
        imagesLauncher.launch(true)
    }

    override fun onResume() {
        super.onResume()
        binding.langBar.setType(0)
    }

    /**
     * Whenever the dialog is dismissed, onDialogDismiss clears the pro flag.
     */
    private fun showOfflineDownloadDialog(lang: String) {
        MessageDialog(requireComponentActivity())
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(lang)))
            .setButton(getString(R.string.download)) { view ->
                onDownloadClick(lang, view)
            }
            .also {
                it.setOnDismissListener(::onDialogDismiss)
                it.show()
            }
    }

    private fun onDialogDismiss(di: DialogInterface?) {
        Data.setProFlag(false)
    }

    /**
     * If isLanguageDownloaded is true, only a toast is shown. Otherwise authenticate receives the
     * language and a translate task built for it.
     */
    private fun onDownloadClick(lang: String, view: View?) {
        val translator = ApiTranslator
        if (translator.isLanguageDownloaded(lang)) {
            showToastAsync(
                getString(
                    R.string.offline_lang_downloading,
                    getLanguageDisplayName(lang)
                )
            )
        } else {
            defaultTranslator.authenticate(lang, translator.createTranslateTask(lang))
        }
    }

    /**
     * The offline-only hint follows the switch: visible while checked, hidden otherwise.
     */
    private fun updateOfflineDownloadView() {
        if (binding.offlineSwitch.isChecked()) {
            binding.offlineDownload.setText(R.string.offline_only_support_text)
            binding.offlineDownload.setVisibility(View.VISIBLE)
        } else {
            binding.offlineDownload.setVisibility(View.GONE)
        }
    }
}
