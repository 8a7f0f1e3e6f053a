/*
 * Runs a live speech translation screen: a language bar picks source and target, the mic button
 * starts or stops the translator from RealtimeTranslatorProvider, and a nested listener turns its
 * callbacks into UI updates. Results go into two adapters joined by a ConcatAdapter, with finished
 * pairs in the message adapter and the current pair in the language adapter below them. The
 * listener reads and writes the activity's fromLang, pendingLangPair and adapters directly.
 * Translation is stopped from the mic, on disconnect, on pause and on some language changes, and
 * the translator is released in onDestroy.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityRealtimeBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseActivity
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.requireVip
import com.tools.app.request.ApiRealtimeTranslator
import com.tools.app.request.BaseRealtimeTranslator
import com.tools.app.request.RealtimeTranslatorProvider
import com.tools.app.ui.adapter.PairAdapter
import com.tools.app.ui.adapter.SourceTargetAdapter
import com.tools.app.v7ui.view.LangBar

class RealtimeActivity : BaseActivity() {

    private val binding: ActivityRealtimeBinding
            by lazy { ActivityRealtimeBinding.inflate(layoutInflater) }
    private var fromLang: String = "zh"
    private var toLang: String = "en"
    /**
     * Set true only by onMicClick when starting, and false only in stopTranslation, so it decides
     * which branch the next mic tap takes.
     */
    private var recording: Boolean = false
    // Last final result; moved into the history list when the next result arrives
    private var pendingLangPair: Pair<String, String>? = null

    private val languageAdapter = SourceTargetAdapter()
    private val messageAdapter = PairAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        FunReportSdk.getInstance().reportEvent("tscy_c")
    }

    override fun isTransparentStatusBar() = true

    private fun setupViews() {

        val viewBinding = binding.langBar.viewBinding
        viewBinding.fromArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.toArrow.setImageResource(R.drawable.icon_lang_select)
        viewBinding.exchange.setImageResource(R.drawable.icon_lang_exchange)
        binding.wave.setStyle(0)

        binding.close.setOnClickListener { onBackClick() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The message adapter comes first, so history rows sit above the live row from the
        // language adapter.
        binding.recyclerView.adapter = ConcatAdapter(messageAdapter, languageAdapter)

        binding.langBar.setFromLang(fromLang)
        binding.langBar.setToLang(toLang)
        binding.langBar.setLanguageChangeCallback(object : LangBar.LanguageChangeCallback {
            override fun onLanguagesChanged(from: String, to: String) {
                FunReportSdk.getInstance().reportEvent("realtime_lang_exchange")
                // "auto" is never stored: the source becomes the other of zh/en, e.g. to = "zh"
                // gives "en", and any other target gives "zh".
                if (from == "auto") {
                    fromLang = if (to == "zh") "en" else "zh"
                } else {
                    fromLang = from
                }
                toLang = to
                if (RealtimeTranslatorProvider.getInstance() is ApiRealtimeTranslator) {
                    RealtimeTranslatorProvider.getInstance().setLanguages(fromLang, toLang)
                    RealtimeTranslatorProvider.getInstance().sendMessage(RealtimeTranslatorProvider.getInstance().providerName)
                } else {
                    stopTranslation()
                }
            }
        })

        binding.mic.setOnClickListener {
            onMicClick()
        }

        RealtimeTranslatorProvider.getInstance().listener = RealtimeListener(binding, this)
        binding.tvState.setText(R.string.click_mic_to_speak)
    }

    fun scrollToLatest() {
        // Posting defers the scroll until the queued layout pass, so an item added just before is
        // counted.
        binding.recyclerView.post { scrollToBottom() }
    }

    private fun scrollToBottom() {
       // In the concatenated list this index is just past the last history row, where the language
       // adapter's rows begin.
       binding.recyclerView.scrollToPosition(messageAdapter.itemCount)
    }

    private class RealtimeListener(val binding: ActivityRealtimeBinding,
                                   val activity: RealtimeActivity) : BaseRealtimeTranslator.TranslatorListener {
        override fun onConnected() {
            binding.wave.start()
            binding.tvState.text = activity.getString(R.string.realtime_start_speak,
                getLanguageDisplayName(activity.fromLang))
        }

        override fun onDisconnected() {
            activity.stopTranslation()
        }

        override fun onVolumeChanged(volume: Double) {
            // Volume is scaled by five before drawing, e.g. 0.2 gives a peak of 1.0.
            binding.wave.setPeak((volume * 5).toFloat())
        }

        override fun onResult(
            from: String,
            to: String,
            isFinal: Boolean
        ) {
            binding.view2.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvState.visibility = View.GONE
            activity.languageAdapter.setSourceAndTarget(from, to)

            // A final result is held back and only added to history on the next callback. Trace:
            // final A arrives with nothing pending, so A becomes pending; a partial B then adds A
            // and clears it, and B is never stored.
            activity.pendingLangPair?.let {
                activity.messageAdapter.addItem(it)
                activity.pendingLangPair = null
            }
            if (isFinal) {
                activity.pendingLangPair = from to to
            }
            activity.scrollToLatest()
        }
        override fun onStarted() {
        }
    }

    private fun onMicClick() {
        FunReportSdk.getInstance().reportEvent("realtime_mic")
        // Returns without any message, after the click event has already been reported.
        if (!hasRecordAudioPermission()) {
            return
        }
        // The start/stop toggle runs only inside this callback; isVip only decides whether the
        // payment event is reported.
        requireVip(this, "realtime") { isVip ->
            if (isVip) {
                FunReportSdk.getInstance().reportEvent("pay_tscy_s")
            }
            if (recording) {
                FunReportSdk.getInstance().reportEvent("realtime_stop")
                stopTranslation()
            } else {
                recording = true
                RealtimeTranslatorProvider.getInstance().start(fromLang, toLang)
                binding.mic.setImageResource(R.drawable.icon_realtime_pause)
                binding.tvTips.setText(R.string.click_mic_to_pause)
                binding.tvState.setText(R.string.connecting)
            }
        }
    }

    /**
     * Calls stop on the translator even when no session is running, as happens from onPause or a
     * language change.
     */
    fun stopTranslation() {
        recording = false
        RealtimeTranslatorProvider.getInstance().stop()
        binding.mic.setImageResource(R.drawable.icon_realtime_play)
        binding.wave.stop()
        binding.tvTips.setText(R.string.click_mic_to_speak)
        binding.tvState.setText(R.string.click_mic_to_speak)
    }

    private fun onBackClick() {
        onBackPressed()
    }

    override fun onDestroy() {
        // The translator is released before the base class tears down the activity.
        RealtimeTranslatorProvider.getInstance().release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Any session is stopped and the mic reset to its play state whenever the screen leaves
        // the foreground.
        stopTranslation()
    }

}
