/*
 * Runs the home screen: it wires tiles that open translation, document, realtime, camera, record
 * and VIP screens, and keeps the recent list, the VIP icon and the offline switch in step with
 * flows from Data and AppDatabase. Images from the system picker go through ImagePickContract to
 * onImagesPicked, which copies them to files, compresses them with Luban and opens
 * PicTranslateActivity. Toggling the offline switch runs handleOfflineChecked, which checks
 * feature access, language support and package verification, and may open
 * showOfflineDownloadDialog. onViewCreated calls initView before initData, so the adapter and the
 * switch listener exist before any collector pushes values.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseFragment
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.FileUtils
import com.tools.app.common.extractUris
import com.tools.app.common.getColor
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.isBaiduRestricted
import com.tools.app.common.isLanguagePremium
import com.tools.app.common.setClickListeners
import com.tools.app.common.setRoundCorners
import com.tools.app.common.showToastAsync
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.TranslateAdapter2
import com.tools.app.ui.vip.VipActivity
import app.binding.HomeFragmentBinding2 as FragmentHomeBinding
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.OfflineLangPackageEvent

class HomeFragment : BaseFragment() {
    // 反射调用绑定类的静态 inflate(LayoutInflater) 生成绑定
    private val binding by lazy {
        FragmentHomeBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as FragmentHomeBinding
    }
    /**
     * Created with the fragment and attached in initView; the recent-translations collector in
     * initData replaces its contents on each emission.
     */
    private val adapter = TranslateAdapter2()
    private fun initData() {
        AppDatabase.insertWelcomeTranslations()
        // These collectors use viewLifecycleOwner's scope, so they are cancelled when the view is
        // destroyed and started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            Data.settingsState.collectLatest { value ->
                binding.vipTitleIcon.visibility = if (value?.isVip == true) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            Data.proStatusFlow.collect {
                // Setting isChecked here also fires the switch listener from initView when the
                // state changes, so a flow emission can run handleOfflineChecked as well as a user
                // tap.
                binding.offlineSwitch.isChecked = it
                refreshOfflineState()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            AppDatabase.getDatabase().getTranslateDao().listRecent().collectLatest {
                adapter.setTranslates(it.toMutableList())
            }
        }
        viewLifecycleOwner.observeEvent<Any>(OfflineLangPackageEvent::class.java.simpleName) {
            // There is no else branch: when a package is downloaded and the status is neither
            // downloading nor installing, the text is left as it was.
            when {
                it == OfflineLangPackageEvent.STATUS_DOWNLOADING -> {
                    binding.offlineDownloadText.setText(R.string.downloading)
                    binding.offlineDownloadText.visibility = View.VISIBLE
                }
                it == OfflineLangPackageEvent.STATUS_INSTALLING -> {
                    binding.offlineDownloadText.setText(R.string.installing)
                    binding.offlineDownloadText.visibility = View.VISIBLE
                }
                !ApiTranslator.hasDownloadedPackage() -> {
                    if (Data.isSyncEnabled()) {
                        binding.offlineDownloadText.setText(R.string.offline_only_support_text)
                        binding.offlineDownloadText.visibility = View.VISIBLE
                    } else {
                        binding.offlineDownloadText.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.titleText.append(" ")
        binding.recentlyScrollList.setRoundCorners(20f)
        binding.recentlyScrollList.layoutManager = LinearLayoutManager(requireComponentActivity());
        binding.recentlyScrollList.adapter = adapter;
        // The input field and the mic both open TranslateActivity with the same two shared-element
        // pairs; only the second argument differs, 0 for the field and 1 for the mic.
        binding.inputText.setOnClickListener {
            TranslateActivity.start(
                requireComponentActivity(),
                0,
                "",
                Pair<View,String>(binding.inputText, binding.inputText.transitionName),
                Pair<View,String>(binding.micIcon, binding.micIcon.transitionName)
            )
        }
        binding.micIcon.setOnClickListener {
            TranslateActivity.start(
                requireComponentActivity(),
                1,
                "",
                Pair<View,String>(binding.inputText, binding.inputText.transitionName),
                Pair<View,String>(binding.micIcon, binding.micIcon.transitionName)
            )
        }
        setClickListeners(arrayOf(binding.docView)) {
            requireComponentActivity().apply {
                startActivity(Intent(this, DocActivity::class.java))
            }
        }
        setClickListeners(arrayOf(binding.realtimeView)) {
            requireComponentActivity().apply {
                startActivity(Intent(this, RealtimeActivity::class.java))
            }
        }
        binding.pictureView.setOnClickListener {
            FunReportSdk.getInstance().reportEvent("t_p_c")
            pickImagesLauncher.launch(true)
        }
        binding.captureView.setOnClickListener {
            OcrCameraActivity.start2(requireContext(), "CAMERA")
        }
        setClickListeners(arrayOf(binding.roadView, binding.menuView)) {
            OcrCameraActivity.start2(requireContext())
        }
        binding.moreText.setOnClickListener {
            RecordActivity.start(requireComponentActivity())
        }
        binding.vipTitleIcon.setOnClickListener {
            VipActivity.start(requireComponentActivity())
        }
        // When hasOfflineSupport is false the whole offline row is hidden, though its switch
        // listener is still set.
        binding.offlineLayout.isVisible = hasOfflineSupport
        // CompoundButton calls this for programmatic changes too, including the one made by the
        // proStatusFlow collector.
        binding.offlineSwitch.setOnCheckedChangeListener { v, ck ->
            handleOfflineChecked(ck)
        }
    }
    private fun onImagesPicked(uris: List<Uri>?) {
        // A null or empty list, which parseResult returns on cancel, ends here without starting
        // any work.
        uris?.takeIf { it.isNotEmpty() }?.let { uriList ->
            lifecycleScope.launch(Dispatchers.IO) {
                val files = ArrayList<String>()
                for (uri in uriList) {
                    // A URI that cannot be copied yields null and is skipped, so files may hold
                    // fewer entries than uriList.
                    val newPath = FileUtils.copyUriToFile(App.instance, uri)
                    newPath?.let {
                        files.add(it)
                    }
                    // 收集超过 12 张后停止
                    if (files.size > 12) {
                        break
                    }
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    // Any exception from Luban is caught and turned into null, so a failed or
                    // empty compression opens nothing.
                    runCatching {
                        Luban.with(requireComponentActivity())
                            .load(files)
                            .get()
                    }.getOrNull()?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // Languages come from AppSettings index 1, not index 0, which
                        // handleOfflineChecked uses.
                        PicTranslateActivity.start(
                            requireComponentActivity(), uri = ArrayList<String>(
                                it.map { it.absolutePath }), fromLang = AppSettings.getFromLanguage(
                                1
                            ), toLang = AppSettings.getToLanguage(1), "photo", null
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes a Boolean that becomes EXTRA_ALLOW_MULTIPLE and returns the picked URIs, never null.
     */
    class ImagePickContract : ActivityResultContract<Boolean, List<Uri>>() {
        override fun createIntent(context: Context, input: Boolean): Intent {
            val intent = Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
                .setType("image/*")
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // A non-OK result or a null intent both give an empty list.
            return (if (resultCode == Activity.RESULT_OK) {
                intent?.extractUris()
            } else null) ?: emptyList()
        }
    }

    /**
     * Made in a property initializer, so it is registered before the fragment is created, as the
     * AndroidX activity-result API requires.
     */
    private val pickImagesLauncher: ActivityResultLauncher<Boolean> =
        registerForActivityResult(ImagePickContract()) {
            uris -> onImagesPicked(uris) }

    private fun updateBadge() {
        // The free badge is used only when the feature is disabled and isBaiduRestricted holds;
        // any other mix gets the hot badge.
        if (!Data.isFeatureEnabled() && isBaiduRestricted){
            binding.captureBadge.setImageAssetsFolder("badge_free/images")
            binding.captureBadge.setAnimation("badge_free/data.json")
        } else {
            binding.captureBadge.setImageAssetsFolder("badge_hot/images")
            binding.captureBadge.setAnimation("badge_hot/data.json")
        }
    }

    /**
     * Checks run in order, and each failed check clears the flag and stops: switch off, feature
     * disabled (opens VipActivity), from-language unsupported, to-language unsupported, then an
     * async package verification.
     */
    private fun handleOfflineChecked(checked: Boolean): Unit = binding.run {
        if (!checked) {
            Data.setProFlag(false)
            return@run
        }
        if (!Data.isFeatureEnabled()) {
            Data.setProFlag(false)
            VipActivity.start(requireComponentActivity(), "offline")
            return@run
        }
        Data.setProFlag(true)
        var from = AppSettings.getFromLanguage(0)
        val to = AppSettings.getToLanguage(0)
        // An "auto" source is swapped for a fixed one when offline is open and saved: with to "zh"
        // it becomes "en"; with to "ja" it becomes "zh".
        if (AppSettings.isOfflineOpen && from == "auto") {
            from = if (to == "zh") "en" else "zh"
            AppSettings.setFromLanguage(0, from)
        }
        if (!isLanguagePremium(from)) {
            showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(from)))
            Data.setProFlag(false)
            return@run
        }
        if (!isLanguagePremium(to)) {
            showToastAsync(getString(R.string.offline_lang_not_support, getLanguageDisplayName(to)))
            Data.setProFlag(false)
            return@run
        }
        lifecycleScope.launch {
            // verify can give a non-true result, and false and null are treated alike; from is
            // checked first, so at most one dialog appears, for the first language that fails.
            if (defaultTranslator.verify(from) != true) {
                Data.setProFlag(false)
                showOfflineDownloadDialog(from)
                return@launch
            }
            if (defaultTranslator.verify(to) != true) {
                Data.setProFlag(false)
                showOfflineDownloadDialog(to)
                return@launch
            }
        }
    }

    /**
     * callback runs on any dismissal of the dialog, whether or not the download button was
     * pressed.
     */
    fun showOfflineDownloadDialog(lng: String, callback: (() -> Unit)? = null) {
        MessageDialog(requireComponentActivity())
            .setContent(getString(R.string.offline_lang_tip, getLanguageDisplayName(lng)))
            .setButton(getString(R.string.download)) { view ->
                if (ApiTranslator.isLanguageDownloaded(lng)) {
                    showToastAsync(
                        getString(
                            R.string.offline_lang_downloading,
                            getLanguageDisplayName(lng)
                        )
                    )
                } else {
                    defaultTranslator.authenticate(lng, ApiTranslator.createTranslateTask(lng))
                }
            }.let {
                it.setOnDismissListener {
                    callback?.invoke()
                }
                it.show()
            }

    }

    private fun refreshOfflineState() {
        // The row's enabled state, the icon tint and the hint all follow the switch's current
        // checked state, so this must run after isChecked is set.
        binding.offlineLayout.isEnabled = binding.offlineSwitch.isChecked
        binding.offlineIcon.setColorFilter(if (binding.offlineSwitch.isChecked) com.mobile.auth.R.color.colorPrimary.getColor() else 0)
        if (binding.offlineSwitch.isChecked) {
            binding.offlineDownloadText.setText(R.string.offline_only_support_text)
            binding.offlineDownloadText.visibility = View.VISIBLE
        } else {
            binding.offlineDownloadText.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The 200 ms postDelayed plays the badge only on first visibility; updateBadge in onResume
     * picks which animation it uses.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.captureBadge.postDelayed(200) {
            binding.captureBadge.playAnimation()
        }
    }

    override fun onVisible() {
        super.onVisible()
        FunReportSdk.getInstance().reportEvent("home_f_p")
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the badge follows any change in the feature or restriction flags
        // made while away.
        updateBadge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it attaches the adapter and the switch listener that
        // initData's collectors rely on.
        initView()
        initData()
    }

}
