/*
 * Builds the home screen: a text box that hands typed text to TranslateActivity, shortcut buttons
 * that log an event through FunReportSdk and open other screens, a list of recent translations
 * from the database, and an offline-mode switch. initViews wires views and click handlers on every
 * view creation, while initData starts the database and state collectors only once per fragment
 * instance, guarded by dataInitialized. Picked images are copied to local files and compressed off
 * the main thread before their paths go to PicTranslateActivity. The offline switch drives
 * setOfflineMode, which checks feature access and both chosen languages, may open VipActivity or a
 * download dialog, and clears the flag through Data.setProFlag when a check fails.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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
import com.tools.app.AppEvents
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.dpToPxInt
import com.tools.app.common.extractUris
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.isLanguagePremium
import app.binding.TranslateMainBinding2 as FragmentMain3Binding
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.common.showToastAsync
import com.tools.app.OfflineLangPackageEvent

class MainFragment3 : BaseFragment() {
    /**
     * Set on the first onViewCreated and kept for the life of the fragment instance, so a
     * recreated view reruns initViews but not initData; initViews reads it before it is set, which
     * is what lets the adapter observer register only once.
     */
    private var dataInitialized = false
    /**
     * Inflated on first access and then reused, so onCreateView returns the same view tree each
     * time the fragment's view is recreated.
     */
    private val binding by lazy {
        FragmentMain3Binding.inflate(layoutInflater)
    }

    /**
     * Tapping a recent item reopens it in TranslateActivity through openHistory.
     */
    private val textAdapter = HomeTextAdapter2 { item ->
        TranslateActivity.openHistory(requireComponentActivity(), item)
    }

    /**
     * Registering in a field initializer satisfies the Activity Result API rule that registration
     * happen before the fragment is created; the Boolean input chooses single or multiple pick,
     * and the result is a list rather than null.
     */
    private val imagesLauncher = registerForActivityResult(
        object : ActivityResultContract<Boolean, List<Uri>>() {
            override fun createIntent(context: Context, input: Boolean): Intent = createPickIntent(context, input)
            override fun parseResult(i: Int, intent: Intent?): List<Uri> {
                // A cancelled pick or a missing result intent yields an empty list, which
                // onImagesPicked ignores.
                val data = if (i == Activity.RESULT_OK) intent else null
                return data?.extractUris() ?: emptyList()
            }
            private fun createPickIntent(context: Context?, multiplePick: Boolean): Intent {
                return Intent(Intent.ACTION_PICK)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplePick)
                    .setType("image/*")
            }
        }
    ) { uris ->
        onImagesPicked(uris)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the flag is set, so on the first pass it still sees
        // dataInitialized as false.
        initViews()
        if (!dataInitialized) {
            dataInitialized = true
            initData()
        }
    }

    private fun initData() {
        AppDatabase.insertWelcomeTranslations(true)

        // These collectors run in lifecycleScope rather than the view's lifecycle, so they keep
        // running until the fragment is destroyed; they write to binding, which stays the same
        // object across view recreation.
        lifecycleScope.launch {
            // Each settings emission rereads Data.isFeatureEnabled(), and the banner shows only
            // while that returns false.
            Data.settingsState.collectLatest { settings ->
                binding.vipCard.visibility = if (!Data.isFeatureEnabled()) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            // Each list from the DAO is copied into a new ArrayList before submitList, so every
            // submission is a distinct list object; collectLatest drops a pending update when a
            // newer one arrives.
            AppDatabase.getDatabase().getTranslateDao().listRecent(10)
                .collectLatest { result -> textAdapter.submitList(ArrayList(result)) }
        }

        lifecycleScope.launch {
            Data.proStatusFlow.collect { isPro ->
                // Keep the offline switch in sync with the stored offline state
                binding.offlineSwitch.isChecked = isPro
                updateOfflineHint()
            }
        }

        observeEvent<Any>(AppEvents.HOME_REFRESH) {
            // notifyDataSetChanged rebinds every row without submitting a new list, and the
            // language bar is then reset as in onResume.
            textAdapter.notifyDataSetChanged()
            binding.langBar.setType(0)
        }

        // Listens under the event class's simple name and compares the payload with its STATUS
        // constants.
        observeEvent<Any>(OfflineLangPackageEvent::class.java.simpleName) { status ->
            when (status) {
                OfflineLangPackageEvent.STATUS_DOWNLOADING -> {
                    binding.offlineDownload.setText(R.string.downloading)
                    binding.offlineDownload.visibility = View.VISIBLE
                }
                OfflineLangPackageEvent.STATUS_INSTALLING -> {
                    binding.offlineDownload.setText(R.string.installing)
                    binding.offlineDownload.visibility = View.VISIBLE
                }
                else -> {
                    // For any other status the hint is left as it is when a package is already
                    // downloaded; otherwise it shows the offline-only text when sync is enabled
                    // and is hidden when not.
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

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Apply the top inset once, then stop listening
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            binding.root.setPadding(
                0,
                WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,
                0
            )
            binding.root.setOnApplyWindowInsetsListener(null)
            // Returning the insets unchanged lets child views still receive them, while the
            // padding keeps the value from the first pass.
            insets
        }

        binding.setting.setOnClickListener {
            FunReportSdk.getInstance()
                .reportEvent("home_setting")

            MeDialog(requireComponentActivity()).show()
        }
        binding.vipCard.setOnClickListener {
            VipActivity.start(requireComponentActivity(), "banner")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireComponentActivity())
        // The adapter outlives the view, so this guard keeps a recreated view from adding another
        // observer; the observer scrolls back to the first row whenever items are inserted.
        if (!dataInitialized) textAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.recyclerView.scrollToPosition(0)
            }
        })
        binding.recyclerView.adapter = textAdapter

        binding.langBar.setFunction("home")
        binding.langBar.setType(0)
        // Replaces the bar's layout in code: from_lang spans from the parent start to exchange
        // with a 16dp gap, exchange is a 44dp square centred in the bar, and to_lang mirrors
        // from_lang on the right; a width of 0 makes each label stretch to fill its constraints.
        binding.langBar.viewBinding.run {
            root.setPadding(0, 0, 0, 0)
            fromLang.setBackgroundResource(R.drawable.bg_white_corner_10)
            // The 15dp end padding keeps the centred text clear of the arrow, which sits 10dp
            // inside the label's end edge.
            fromLang.setPadding(0, 0, dpToPxInt(15), 0)
            fromLang.gravity = Gravity.CENTER
            fromLang.layoutParams = ConstraintLayout.LayoutParams(
                0,
                dpToPxInt(44)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = R.id.exchange
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = dpToPxInt(16)
            }
            fromArrow.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                endToEnd = R.id.from_lang
                topToTop = R.id.from_lang
                bottomToBottom = R.id.from_lang
                marginEnd = dpToPxInt(10)
            }
            exchange.setImageResource(R.drawable.exchange2)
            exchange.setBackgroundResource(R.drawable.bg_white_corner_10)
            exchange.layoutParams = ConstraintLayout.LayoutParams(
                dpToPxInt(44),
                dpToPxInt(44)
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            toLang.setBackgroundResource(R.drawable.bg_white_corner_10)
            toLang.gravity = Gravity.CENTER
            toLang.setPadding(0, 0, dpToPxInt(15), 0)
            toLang.layoutParams = ConstraintLayout.LayoutParams(
                0,
                dpToPxInt(44)
            ).apply {
                startToEnd = R.id.exchange
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = dpToPxInt(16)
            }
            // Same placement as fromArrow, pinned to to_lang instead.
            toArrow.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                endToEnd = R.id.to_lang
                topToTop = R.id.to_lang
                bottomToBottom = R.id.to_lang
                marginEnd = dpToPxInt(10)
            }
        }


        binding.toHistory.setOnClickListener { onRecordClick(it) }
        binding.camera.setOnClickListener { onCameraClick(it) }
        binding.chat.setOnClickListener { onChatClick(it) }
        binding.realtime.setOnClickListener { onRealtimeClick(it) }
        binding.pic.setOnClickListener { onPhotoClick(it) }
        binding.doc.setOnClickListener { onDocClick(it) }
        binding.phrase.setOnClickListener { onPhraseClick(it) }

        // Text wraps over up to five lines while the raw input type stays plain single-line text,
        // so the keyboard offers an action key instead of a newline and the listener below
        // receives it.
        binding.input.setHorizontallyScrolling(false)
        binding.input.setMaxLines(5)
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Only IME_ACTION_DONE is consumed: the trimmed text goes to TranslateActivity with the
        // input as a shared-element pair, then the box is cleared; other actions return false so
        // default handling runs.
        binding.input.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                val text = binding.input.text.toString().trim()
                TranslateActivity.start(requireComponentActivity(), 3, text, Pair(binding.input, binding.input.transitionName))
                binding.input.setText("")
                true
            } else {
                false
            }
        }
        binding.startTranslate.setOnClickListener { onTranslateClick(it) }
        binding.inputClear.setOnClickListener { clearInput(it) }

        binding.mic.setOnClickListener {
            onTranslateFocusClick(it)
        }

        // The offline option is shown only when offline translation is supported
        if (!hasOfflineSupport) {
            binding.offlineLayout.visibility = View.GONE;
        } else {
            binding.offlineLayout.visibility = View.VISIBLE;
        }

        binding.offlineSwitch.setOnCheckedChangeListener { _, isChecked -> onOfflineSwitchChanged(isChecked) }
    }

    private fun onRecordClick(view: View) {
        RecordActivity.start(requireComponentActivity())
    }

    private fun onTranslateFocusClick(view: View) {
        // Unlike the typed-text paths, which pass 3 and the input's text, this passes 1 and an
        // empty string.
        TranslateActivity.start(
            requireComponentActivity(), 1, "",
            Pair(binding.input, binding.input.transitionName)
        )
    }

    private fun onTranslateClick(view: View) {
        TranslateActivity.start(
            requireComponentActivity(), 3, binding.input.text.toString().trim(),
            Pair(binding.input, binding.input.transitionName)
        )
    }

    private fun onCameraClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_camera")
        OcrCameraActivity.start2(requireComponentActivity(), "CAMERA")
    }

    private fun onChatClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_more_chat")
        val activity = requireComponentActivity()
        activity.startActivity(Intent(activity, ChatActivity::class.java))
    }

    private fun onRealtimeClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_more_realtime")
        val activity = requireComponentActivity()
        activity.startActivity(Intent(activity, RealtimeActivity::class.java))
    }

    private fun onPhotoClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_more_photo")
        // Multiple selection is allowed; the picked URIs arrive in onImagesPicked.
        imagesLauncher.launch(true)
    }

    private fun onDocClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_more_doc")
        DocActivity.launch(requireComponentActivity())
    }

    private fun onPhraseClick(view: View) {
        FunReportSdk.getInstance()
            .reportEvent("home_more_phrase")
        val activity = requireComponentActivity()
        activity.startActivity(Intent(activity, PhraseGroupActivity::class.java))
    }

    private fun onImagesPicked(uris: List<Uri>?) {
        // Null or empty lists, as from a cancelled pick, return before any work starts.
        if (uris.isNullOrEmpty()) return

        lifecycleScope.launch(Dispatchers.IO) {
            val localFiles = ArrayList<String>()
            for (uri in uris) {
                val path = FileUtils.copyUriToFile(App.instance, uri)
                if (path != null) localFiles.add(path)
                // The check runs after each add, so the loop stops once 13 paths are held; with 20
                // images that all copy, only the first 13 are kept, and URIs that fail to copy are
                // skipped without counting.
                if (localFiles.size > 12) break
            }

            lifecycleScope.launch(Dispatchers.IO) {
                // Any exception inside runCatching becomes null and then an empty list, in which
                // case nothing is opened.
                val compressed = runCatching {
                    Luban.with(requireComponentActivity())
                        .load(localFiles)
                        .get()
                }.getOrNull() ?: emptyList()

                if (compressed.isNotEmpty()) {
                    // Passes the absolute paths of the compressed files, the string "photo" and
                    // null for the remaining arguments.
                    PicTranslateActivity.Launcher.start(
                        requireComponentActivity(),
                        ArrayList(compressed.map { it.absolutePath }),
                        null,
                        null,
                        "photo",
                        null
                    )
                }
            }
        }
    }

    private fun clearInput(view: View) {
        binding.input.setText("")
    }

    override fun onResume() {
        super.onResume()
        // Resets the language bar to the same value used at setup and on HOME_REFRESH each time
        // the screen resumes.
        binding.langBar.setType(0)
    }

    private fun onOfflineSwitchChanged(isChecked: Boolean) {
        setOfflineMode(isChecked)
    }

    /**
     * Turning off clears the flag and refreshes the automatic source language. Turning on without
     * the feature clears the flag and opens VipActivity with "offline". Otherwise the flag is set
     * first, then isLanguagePremium checks the source language before the target; the first one
     * that fails gets a toast naming it and the flag is cleared. When both pass, a coroutine runs
     * defaultTranslator.verify on each and opens the download dialog for the first language whose
     * result is not true, so each call opens at most one dialog.
     */
    private fun setOfflineMode(enabled: Boolean) {
        if (!enabled) {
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
                        lifecycleScope.launch {
                            // A null result counts as unverified, since only true passes.
                            if (defaultTranslator.verify(binding.langBar.getFromLang()) != true) {
                                showOfflineDownloadDialog(binding.langBar.getFromLang())
                            } else if (defaultTranslator.verify(binding.langBar.getToLang()) != true) {
                                showOfflineDownloadDialog(binding.langBar.getToLang())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showOfflineDownloadDialog(lang: String) {
        val dialog = MessageDialog(requireComponentActivity())
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(lang)))
            .setButton(getString(R.string.download)) {
                startOfflineDownload(lang, it)
            }
        // Any dismissal runs onDownloadDialogDismissed, which clears the flag whether or not a
        // download was started from the button.
        dialog.setOnDismissListener {
            onDownloadDialogDismissed(it)
        }
        dialog.show()
    }

    private fun startOfflineDownload(lang: String, view: View) {
        val apiTranslator = ApiTranslator
        // When the language is already downloaded, only a toast appears and no new task starts;
        // otherwise defaultTranslator.authenticate gets the language and a task built by
        // createTranslateTask.
        if (apiTranslator.isLanguageDownloaded(lang)) {
            showToastAsync(getString(R.string.offline_lang_downloading, getLanguageDisplayName(lang)))
            return
        }
        defaultTranslator.authenticate(lang, apiTranslator.createTranslateTask(lang))
    }

    private fun updateOfflineHint() {
        // Follows the switch: checked shows the offline-only text and unchecked hides the hint; it
        // runs right after each pro status emission sets the switch.
        if (binding.offlineSwitch.isChecked) {
            binding.offlineDownload.setText(R.string.offline_only_support_text)
            binding.offlineDownload.visibility = View.VISIBLE
        } else {
            binding.offlineDownload.visibility = View.GONE
        }
    }

    private fun onDownloadDialogDismissed(di: DialogInterface) {
        Data.setProFlag(false)
    }
}
