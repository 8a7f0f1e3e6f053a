/*
 * A Fragment that shows the home screen, with one view binding shared by the input line, the
 * recent list, the voice bar and the drawer. Clicks and flow results are handed to the
 * MainFragment4* helper classes, which reach the fragment's private state through the companion's
 * accessors. initView wires every listener once the view exists, and initData then collects two
 * flows for the life of the view: recent translations from the database, and the settings state. A
 * recorded clip goes through handlePath, which translates it and upserts a new Translate row.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.UIHelper
import com.tools.app.common.requireVip
import app.binding.ProfileBinding as FragmentMain4Binding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.SynthesisListener
import com.tools.app.request.defaultTranslator
import com.tools.app.request.hasOfflineSupport
import com.tools.app.ui.adapter.TranslateAdapter
import com.tools.app.ui.dialog.FeedbackDialog
import com.tools.app.ui.dialog.MoreActionsDialog
import com.tools.app.ui.view.LangBar
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import com.tools.app.v7ui.dialog.MessageDialog
import kotlinx.coroutines.launch

/**
 * The main screen of skin V4: an input line, the recent translations, voice (hold-to-talk bar),
 * camera and more entries, with the profile as a drawer (VIP card, offline, feedback, contact,
 * about, logout, unregister). Its jobs run through the MainFragment4* classes.
 */
class MainFragment4 : BaseFragment() {
    /**
     * The binding is created on first access and kept for the fragment's life, so onCreateView
     * returns the same root view each time it runs.
     */
    private val binding by lazy { MainFragment4ProfileInflater(this)() }

    /**
     * A tapped row is passed to TranslateActivity.openHistory.
     */
    private val translateAdapter = TranslateAdapter { TranslateActivity.openHistory(requireActivity(), it) }

    /**
     * Registered as a field so the launcher exists before the fragment starts. A null or empty
     * selection is ignored; otherwise the picked images are handled in a coroutine by
     * MainFragment4ImagesLauncher.
     */
    private val pictureLauncher = registerForActivityResult(HomeFragment.ImagePickContract()) { uris ->
        if (!uris.isNullOrEmpty()) {
            lifecycleScope.launch { MainFragment4ImagesLauncher(this@MainFragment4, uris).invoke() }
        }
    }

    /**
     * These accessors let the helper classes reach members that are private to the fragment.
     */
    companion object {
        fun accessActivity(fragment: MainFragment4): FragmentActivity = fragment.requireActivity()

        fun accessTranslateAdapter(fragment: MainFragment4) = fragment.translateAdapter

        fun accessBinding(fragment: MainFragment4): FragmentMain4Binding = fragment.binding

        fun accessHandlePath(fragment: MainFragment4, path: String?) = fragment.handlePath(path)

        fun accessPictureLauncher(fragment: MainFragment4) = fragment.pictureLauncher
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * initView runs before initData, so the adapter is attached before the first list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /** Back closes the voice bar first, then the drawer. */
    override fun needsLazyLoad(): Boolean = binding.voiceBar.dismissIfVisible() || binding.root.isDrawerOpen(binding.menu).also {
        // also keeps the Boolean from isDrawerOpen unchanged and closes the drawer only when it
        // was open; because of ||, the drawer is checked only when the voice bar was not
        // dismissed.
        if (it) binding.root.closeDrawer(binding.menu)
    }

    private fun initView() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = translateAdapter
        // With horizontal scrolling off and maxLines 5, the text wraps onto up to five lines. The
        // plain text input type carries no multi-line flag, so the keyboard shows an action key
        // instead of a newline.
        input.setHorizontallyScrolling(false)
        input.maxLines = 5
        input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        input.setOnEditorActionListener { _, action, _ ->
            if (action != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            // Sends the trimmed text, along with the input and its transitionName as the shared
            // element; the field is cleared afterwards.
            TranslateActivity.start(requireActivity(), 3, input.text.toString().trim(), Pair(input, input.transitionName))
            input.setText("")
            true
        }
        voice.setOnClickListener {
            // The voice bar starts with the language pair stored under 3 and writes changes back
            // under the same key, which is the pair handlePath reads.
            voiceBar.setLanguagePair(AppSettings.getFromLanguage(3), AppSettings.getToLanguage(3), object : LangBar.LanguageChangeCallback {
                override fun onLanguageChanged(from: String, to: String) {
                    AppSettings.setFromLanguage(3, from)
                    AppSettings.setToLanguage(3, to)
                }
            })
            voiceBar.show()
        }
        // An empty path is ignored; otherwise the clip goes through requireVip with "voice" before
        // MainFragment4InitView12 handles it.
        voiceBar.setCallback { path ->
            if (path.isNotEmpty()) requireVip(requireActivity(), "voice", MainFragment4InitView12(this@MainFragment4, path))
        }
        cameraBadge.isVisible = Data.isCameraFree()
        capture.setOnClickListener { OcrCameraActivity.start2(requireActivity(), "CAMERA") }
        more.setOnClickListener { MoreActionsDialog(requireActivity(), MainFragment4InitView13(this@MainFragment4)).show() }
        setting.setOnClickListener { root.openDrawer(menu) }
        vipFloat.setOnClickListener { VipActivity.start(requireActivity(), "home") }
        vipCard.setOnClickListener { VipActivity.start(requireActivity(), "setting") }
        vipCenter.setOnClickListener {
            // With the feature enabled, the payment channels are shown; otherwise the VIP page
            // opens.
            if (Data.isFeatureEnabled()) UIHelper.showPaymentChannels(requireActivity()) else VipActivity.start(requireActivity(), "setting")
        }
        avatar.setOnClickListener {
            // Shows the login only for a user who is not logged in; otherwise the tap does
            // nothing.
            if (!PaySdk.isLoggedIn) UIHelper.showLogin(requireActivity())
        }
        // The offline entry is hidden when there is no offline support.
        offline.isVisible = hasOfflineSupport
        offline.setOnClickListener { startActivity(Intent(requireContext(), OfflineManageActivity::class.java)) }
        feedback.setOnClickListener { FeedbackDialog(requireActivity()).show() }
        contact.setOnClickListener { UIHelper.showContactDialog(requireActivity()) }
        about.setOnClickListener { startActivity(Intent(requireContext(), AboutActivity::class.java)) }
        logout.setOnClickListener {
            // After OK, the logout work runs in a coroutine of the fragment's lifecycleScope.
            confirm(R.string.logout_tip) { lifecycleScope.launch { MainFragment4InitView18(this@MainFragment4)() } }
        }
        unregister.setOnClickListener {
            confirm(R.string.unregister_tip) { lifecycleScope.launch { MainFragment4InitView19(this@MainFragment4)() } }
        }
    }

    /**
     * block runs only from the OK button.
     */
    private fun confirm(message: Int, block: () -> Unit) {
        MessageDialog(requireActivity())
            .setContent(getString(message))
            .setButton(getString(R.string.ok)) { block() }
            .show()
    }

    private fun initData() {
        // Collection is tied to the view's lifecycle and stops when the view is destroyed. Each
        // collect suspends for as long as its flow lives, so the two flows need separate
        // coroutines.
        viewLifecycleOwner.lifecycleScope.launch {
            // Up to 50 recent translations; each emitted list is passed to MainFragment4InitData1.
            AppDatabase.getDatabase().getTranslateDao().listRecent(50).collect { MainFragment4InitData1(this@MainFragment4)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            Data.settingsState.collect { MainFragment4InitData2(this@MainFragment4)(it) }
        }
    }

    /** A recorded voice clip (its path) is translated and stored as a new row of the list. */
    private fun handlePath(path: String?) {
        if (path.isNullOrEmpty()) return
        // The pair is read before translating, so the row stores the languages set when the clip
        // was handled.
        val from = AppSettings.getFromLanguage(3)
        val to = AppSettings.getToLanguage(3)
        // The loading indicator appears only when the host is a BaseActivity; translation proceeds
        // either way.
        val activity = requireActivity() as? BaseActivity
        activity?.showLoading(getString(R.string.translate_ing))
        defaultTranslator.synthesizeStream(path, from, to, object : SynthesisListener {
            override fun onSynthesis(result: SpeechTranslateResult) {
                AppDatabase.getDatabase().getTranslateDao().upsert(Translate().apply {
                    fromLang = from
                    toLang = to
                    source = result.source
                    target = result.target
                    // A result with no TTS path is stored as an empty string.
                    targetTTS = result.targetTTSPath.orEmpty()
                })
            }

            override fun onFinish() {
                // Hides the indicator shown before synthesizeStream was called.
                activity?.hideLoading()
            }
        })
    }
}
