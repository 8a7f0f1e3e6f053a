/*
 * Home screen of the translator: it lists the ten most recent translations, styles the shared
 * language bar, and routes each entry button to its feature screen. The binding is inflated once
 * per fragment instance and reused, so setup and data wiring run only on the first onViewCreated.
 * Offline mode is a loop: proStatusFlow sets the switch, the switch listener checks VIP status,
 * language support and installed packages, and it writes the result back through Data.setProFlag.
 * Picked images are copied to files, compressed with Luban, and handed to PicTranslateActivity
 * with the language bar's current pair.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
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
import com.tools.app.common.isBaiduRestricted
import com.tools.app.common.isLanguagePremium
import app.binding.MainFragmentBinding as FragmentMain2Binding
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.common.showToastAsync
import com.tools.app.OfflineLangPackageEvent

class MainFragment2 : BaseFragment() {

    /**
     * Lazy, so the same view tree is returned by every onCreateView and outlives the fragment's
     * view lifecycle.
     */
    private val binding by lazy {
        FragmentMain2Binding.inflate(layoutInflater)
    }

    /**
     * Created with the fragment, before any view exists; tapping a row reopens that stored
     * translation in TranslateActivity.
     */
    private val textAdapter = HomeTextAdapter2 { translate ->
        TranslateActivity.openHistory(hostActivity, translate)
    }

    /**
     * Needed because the cached root comes back on view recreation; running setup again would
     * stack duplicate listeners, bus observers and flow collectors on the same views.
     */
    private var viewsInitialized = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container arguments are ignored; the lazily built root is handed back
        // each time.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the bar on every resume, as the REFRESH event also does, so it shows state
        // changed by other screens.
        binding.langBar.setType(0)
        // Re-evaluated each resume because the feature state it reads can change while the
        // fragment is hidden.
        updateCaptureBadge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Second and later view creations reuse the already configured views, so nothing is wired
        // again.
        if (viewsInitialized) return
        viewsInitialized = true
        setupViews()
        initData()
    }

    private fun initData() {
        AppDatabase.insertWelcomeTranslations(true)
        lifecycleScope.launch {
            // The emitted value is ignored; each settings change re-reads isFeatureEnabled, and
            // the VIP card is hidden while that returns true.
            Data.settingsState.collectLatest {
                binding.vipCard.visibility = if (Data.isFeatureEnabled()) View.GONE else View.VISIBLE
            }
        }

        lifecycleScope.launch {
            AppDatabase.getDatabase().getTranslateDao().listRecent(10).collectLatest {
                // Each emission is copied into a new ArrayList before submission; resulting
                // insertions trigger ScrollOnInsertObserver.
                textAdapter.submitList(ArrayList(it))
            }
        }

        lifecycleScope.launch {
            // Setting isChecked on a compound button also fires its change listener when the state
            // flips, so an emission that changes the switch also runs onOfflineCheckedChanged.
            Data.proStatusFlow.collect(CheckedStateCollector())
        }

        FlowBus.observe<Any>(this, AppEvents.REFRESH) {
            // Rebinds every visible row without a list diff, then restores the bar type.
            textAdapter.notifyDataSetChanged()
            binding.langBar.setType(0)
        }

        // The event key is the event class's simple name, and the payload is compared against its
        // status constants.
        FlowBus.observe<Any>(this, OfflineLangPackageEvent::class.java.simpleName) {
            if (it == OfflineLangPackageEvent.STATUS_DOWNLOADING) {
                binding.offlineDownload.setText(R.string.downloading)
                binding.offlineDownload.visibility = View.VISIBLE
            } else if (it == OfflineLangPackageEvent.STATUS_INSTALLING) {
                binding.offlineDownload.setText(R.string.installing)
                binding.offlineDownload.visibility = View.VISIBLE
            } else if (!ApiTranslator.hasDownloadedPackage()) {
                if (Data.isSyncEnabled()) {
                    binding.offlineDownload.setText(R.string.offline_only_support_text)
                    binding.offlineDownload.visibility = View.VISIBLE
                } else {
                    binding.offlineDownload.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // The listener removes itself after the first dispatch; see applyWindowInsets.
        binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
            applyWindowInsets(windowInsets)
        }
        binding.setting.setOnClickListener {
            openSettings(it)
        }

        binding.vipCard.setOnClickListener {
            openVipBanner(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        // Registered before the adapter is attached, so the first list submission already scrolls
        // to the top.
        textAdapter.registerAdapterDataObserver(ScrollOnInsertObserver(binding))
        binding.recyclerView.adapter = textAdapter

        binding.langBar.setFunction("home")

        // Both locals point into the language bar's inner binding: one at its root, one at the
        // binding itself.
        val view = binding.langBar.viewBinding.root
        val constraintLayout = binding.langBar.viewBinding
        view.setBackgroundResource(R.drawable.bg_lang_bar2)
        constraintLayout.root.setPadding(dpToPxInt(25), 0, dpToPxInt(25), 0)
        constraintLayout.exchange.setImageResource(R.drawable.exchange2)

        // Fresh LayoutParams discard the constraints from XML. With startToStart = 0 (the parent
        // id), fromLang sits at the left edge and is vertically centred on the exchange icon.
        constraintLayout.fromLang.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = 0
            topToTop = R.id.exchange
            bottomToBottom = R.id.exchange
        }
        // Exchange becomes a fixed 30dp square placed 20dp after fromLang; toLang then follows
        // 10dp after exchange, centred the same way.
        constraintLayout.exchange.layoutParams = ConstraintLayout.LayoutParams(dpToPxInt(30), dpToPxInt(30)).apply {
            startToEnd = R.id.from_lang
            marginStart = dpToPxInt(20)
        }

        constraintLayout.toLang.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToEnd = R.id.exchange
            topToTop = R.id.exchange
            bottomToBottom = R.id.exchange
            marginStart = dpToPxInt(10)
        }

        binding.toHistory.setOnClickListener {
            openRecord(it)
        }

        binding.camera.setOnClickListener {
            openCamera(it)
        }

        binding.chat.setOnClickListener {
            this.openChat(it)
        }

        binding.realtime.setOnClickListener {
            this.openRealtime(it)
        }

        binding.pic.setOnClickListener {
            this.pickImages(it)
        }

        binding.doc.setOnClickListener {
            this.openDoc(it)
        }
        binding.phrase.setOnClickListener {
            this.openPhrase(it)
        }

        binding.input.setOnClickListener {
            openTranslateFirst(binding, it)
        }

        binding.mic.setOnClickListener {
            openTranslateSecond(binding, it)
        }

        // Without offline support the offline row stays hidden, yet its switch listener is still
        // attached.
        binding.offlineLayout.visibility = if (hasOfflineSupport) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only the new checked state is forwarded; user taps and programmatic changes take the
        // same path.
        binding.offlineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onOfflineCheckedChanged(isChecked)
        }
    }

    // Applied once: pads the root for the status bar and the panel for the navigation bar.
    private fun applyWindowInsets(windowInsets: WindowInsets): WindowInsets {
        val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
            .getInsets(WindowInsetsCompat.Type.statusBars())
        binding.root.setPadding(0, statusBarInsets.top, 0, 0)

        val navigationBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
            .getInsets(WindowInsetsCompat.Type.navigationBars())
        // The navigation inset is added to the XML bottom padding rather than replacing it, so a
        // second application would add it twice; clearing the listener below prevents that.
        binding.panel.setPadding(0, 0, 0, binding.panel.paddingBottom + navigationBarInsets.bottom)

        binding.root.setOnApplyWindowInsetsListener(null)
        return windowInsets
    }

    private fun openRecord(view: View?) {
        RecordActivity.start(hostActivity)
    }

    private fun openVipBanner(view: View?) {
        VipActivity.start(hostActivity, "banner")
    }

    private fun openChat(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_chat")
        hostActivity.startActivity(Intent(hostActivity, ChatActivity::class.java))
    }

    private fun openRealtime(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_realtime")
        hostActivity.startActivity(Intent(hostActivity, RealtimeActivity::class.java))
    }

    private fun pickImages(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_photo")
        // True sets EXTRA_ALLOW_MULTIPLE in PickImagesContract, allowing several images in one
        // pick.
        imagesLauncher.launch(true)
    }

    private fun openDoc(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_doc")
        DocActivity.launch(hostActivity)
    }
    private fun openPhrase(view: View?) {
        FunReportSdk.getInstance().reportEvent("home_more_phrase")
        hostActivity.startActivity(Intent(hostActivity, PhraseGroupActivity::class.java))
    }

    private fun openTranslateFirst(
        binding: FragmentMain2Binding,
        view: View?,
    ) {
        // Both input launchers pass the same shared-element pairs for input and mic and differ
        // only in the integer argument, 0 here and 1 in openTranslateSecond.
        TranslateActivity.start(hostActivity, 0, "",
            Pair(binding.input, binding.input.transitionName),
            Pair(binding.mic, binding.mic.transitionName),
        )
    }

    private fun openTranslateSecond(
        binding: FragmentMain2Binding,
        view: View?,
    ) {
        TranslateActivity.start(hostActivity, 1, "",
            Pair(binding.input, binding.input.transitionName),
            Pair(binding.mic, binding.mic.transitionName),
        )
    }

    private fun openSettings(view: View) {
        FunReportSdk.getInstance().reportEvent("home_setting")
        MeDialog(hostActivity).show()
    }

    private fun openCamera(view: View) {
        FunReportSdk.getInstance().reportEvent("home_camera")
        OcrCameraActivity.start2(hostActivity, "CAMERA")
    }

    /**
     * Registered in a property initializer, during construction, because activity-result launchers
     * must be registered before the fragment is created.
     */
    private val imagesLauncher = registerForActivityResult(
        PickImagesContract()) { result ->
        onImagesPicked(result)
    }

    private fun onImagesPicked(result: List<Uri>?) {
        // A cancelled pick arrives as an empty list from parseResult, so nothing is launched.
        if (!result.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val sourceFiles = mutableListOf<String>()
                for (uri in result) {
                    // Copying runs on the IO dispatcher; a Uri that fails to copy returns null and
                    // is skipped without ending the loop.
                    val sourceFile = FileUtils.copyUriToFile(App.instance, uri)
                    if (sourceFile != null) {
                        sourceFiles.add(sourceFile)
                    }
                    // Stop copying once more than 12 images are collected.
                    if (sourceFiles.size > 12) break
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    // Any exception from compression becomes an empty list, which suppresses the
                    // launch below.
                    val lubanImports = runCatching {
                        Luban.with(hostActivity)
                            .load(sourceFiles)
                            .get()
                    }.getOrNull().orEmpty()
                    if (lubanImports.isNotEmpty()) {
                        // The language pair is read when compression finishes, not when the images
                        // were picked.
                        PicTranslateActivity.start(
                            hostActivity,
                            ArrayList(lubanImports.map { it.absolutePath }),
                            binding.langBar.getFromLang(),
                            binding.langBar.getToLang(),
                            "photo",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the Boolean input to EXTRA_ALLOW_MULTIPLE on an ACTION_PICK intent restricted to image
     * MIME types.
     */
    private class PickImagesContract :
        ActivityResultContract<Boolean, List<Uri>?>() {

        override fun createIntent(context: Context, input: Boolean) = createPickIntent(context, input)

        private fun createPickIntent(context: Context, multiple: Boolean): Intent {
            return Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                .setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
            // A non-OK result code or a missing intent both end in an empty list, so this never
            // returns null.
            return (if (resultCode == Activity.RESULT_OK) intent else null)
                ?.extractUris()
                .orEmpty()
        }
    }

    /**
     * Inner so it can reach the fragment's binding; each emitted Boolean becomes the switch state.
     */
    private inner class CheckedStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.offlineSwitch.isChecked = value
            refreshOfflineViews()
        }
    }

    /**
     * Reads the switch rather than the flow value, so it reflects the listener's effects. When on,
     * it tints the icon blue and shows the offline-only label; when off, it clears the tint with
     * filter 0 and hides the label.
     */
    private fun refreshOfflineViews() {
        val isChecked = binding.offlineSwitch.isChecked
        binding.offlineLayout.isEnabled = isChecked
        binding.offlineIcon.setColorFilter(if (isChecked) Color.parseColor("#0094FF") else 0)
        if (isChecked) {
            binding.offlineDownload.setText(R.string.offline_only_support_text)
            binding.offlineDownload.visibility = View.VISIBLE
        } else {
            binding.offlineDownload.visibility = View.GONE
        }
    }

    /**
     * Every dismissal, including after the download button, calls setProFlag(false).
     */
    private fun showOfflineDownloadDialog(lang: String) {

        val dialog = MessageDialog(hostActivity)
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(lang)))
            .setButton(getString(R.string.download)) { v ->
                startOfflineDownload(lang, v)
            }
        dialog.setOnDismissListener {
            Data.setProFlag(false)
        }
        dialog.show()
    }

    /**
     * Turning the switch on without the enabled feature clears the flag and opens the VIP page
     * with source "offline". With the feature, it sets the flag, refreshes the auto source
     * language, and requires both languages to be premium; the first unsupported one shows a toast
     * and clears the flag again.
     */
    private fun onOfflineCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            if (!Data.isFeatureEnabled()) {
                Data.setProFlag(false)
                VipActivity.start(hostActivity, "offline")
            } else {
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
                    // verify returns a nullable Boolean; false and null both count as not ready.
                    // The source language is checked first, so one toggle shows at most one
                    // download dialog.
                    if (defaultTranslator.verify(binding.langBar.getFromLang()) != true) {
                        showOfflineDownloadDialog(binding.langBar.getFromLang())
                        return@launch
                    }
                    if (defaultTranslator.verify(binding.langBar.getToLang()) != true) {
                        showOfflineDownloadDialog(binding.langBar.getToLang())
                        return@launch
                    }
                }
            }
        } else {
            // Turning off always clears the flag and lets the bar recompute its automatic source
            // language.
            Data.setProFlag(false)
            binding.langBar.updateAutoFromLang()
        }
    }

    private fun startOfflineDownload(lang: String, view: View) {
        val toTranslator = ApiTranslator
        // When ApiTranslator already reports the language, a toast is shown and no new task is
        // created.
        if(toTranslator.isLanguageDownloaded(lang)) {
            showToastAsync(getString(R.string.offline_lang_downloading, getLanguageDisplayName(lang)))
            return
        }

        // Otherwise a translate task for that language is built and passed, with the language, to
        // the default translator's authenticate.
        defaultTranslator.authenticate(lang, toTranslator.createTranslateTask(lang))
    }

    private class ScrollOnInsertObserver(private val binding: FragmentMain2Binding) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Any insertion, wherever its position, scrolls back to the first item.
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun updateCaptureBadge() {
        // The badge is shown only while the feature is disabled and the imported restriction flag
        // is true; the animation and its images load from the badge_free assets folder.
        if (!Data.isFeatureEnabled() && isBaiduRestricted) {
            binding.captureBadge.visibility = View.VISIBLE
            binding.captureBadge.setImageAssetsFolder("badge_free/images")
            binding.captureBadge.setAnimation("badge_free/data.json")
            binding.captureBadge.playAnimation()
        } else {
            binding.captureBadge.visibility = View.GONE
        }
    }
}
