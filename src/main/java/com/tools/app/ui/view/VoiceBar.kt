/*
 * Provides a bottom overlay for press-and-hold voice input. Pressing the voice background starts
 * AudioRecorder, dragging over the cancel icon changes the tip, and releasing either cancels or
 * stops the recording. Recorder events come back through a listener that sets the `recording` flag
 * and calls updateRecordingState to swap the mic icon for the wave. A finished recording dismisses
 * the bar and hands the file path to the callback from setCallback. show slides the panel up after
 * layout, and dismiss slides it down before hideBar sets it GONE. The embedded language bar always
 * keeps zh or en on at least one side of the pair.
 */
package com.tools.app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.VoiceWaveBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.audio.AudioRecorder
import com.tools.app.base.BaseActivity
import com.tools.app.common.FileTypes
import com.tools.app.common.getActivityFromView
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.showToastById
import com.tools.app.db.Language
import com.tools.app.utils.LogUtils
import com.tools.app.common.skinStyle
import com.tools.app.common.modelV4

/**
 * The touch listener consumes every event itself and never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class VoiceBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Bound in init to the inflated layout; every UI change in this class goes through it.
     */
    private val binding: VoiceWaveBinding
    /**
     * Receives the recorded file path; invoked only from onRecordFinish, after dismiss has
     * started.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Stored by setLanguagePair and notified whenever the user changes the pair on the language
     * bar.
     */
    private var langCallback: LangBar.LanguageChangeCallback? = null
    /**
     * True only between an ACTION_DOWN that passed the permission check and the next UP or CANCEL,
     * so MOVE and UP from a refused press are ignored.
     */
    private var touchActive = false
    /**
     * Screen position of the cancel icon, measured on the first MOVE or UP; an x of 0 means it has
     * not been measured yet.
     */
    private val cancelLocation = IntArray(2).apply { this.fill(0) }
    /**
     * Follows the recorder's reported state, not the finger, and drives updateRecordingState.
     */
    private var recording = false
    /**
     * Nullable because it is looked up by id; when present it slides in with the panel in
     * showBarAnimation.
     */
    private var fixedView: View? = null

    init {
        View.inflate(context, R.layout.layout_voice_bar, this)
        fixedView = findViewById<View>(R.id.voice_fixed)
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_60))
        binding = VoiceWaveBinding.bind(this@VoiceBar)
        binding.mask.setOnClickListener { onCloseClick(this@VoiceBar, it) }
        binding.langBar.setFunction("voice")
        binding.langBar.applyDarkStyle()
        binding.langBar.setType(3)
        binding.langBar.setLanguageChangeCallback(object : LangBar.LanguageChangeCallback {
            override fun onLanguageChanged(from: String, to: String) {
                LogUtils.logDebug("changeLanguage from=$from to=$to")
                // For example, the user picks ja to ko: the target is reset to zh, a toast shows,
                // and langCallback receives ("ja", "zh"), because it reads the pair back from the
                // bar.
                if (from != "zh" && from != "en" && to != "zh" && to != "en") {
                    binding.langBar.setToLang("zh")
                    showToastById(R.string.voice_lang_select_tip)
                }
                langCallback?.onLanguageChanged(
                    binding.langBar.getFromLang(), binding.langBar.getToLang()
                )
            }
        })
        binding.wave.setStyle(if (skinStyle == modelV4) 1 else 0)
        binding.voiceBg.setOnTouchListener(VoiceBarTouchListener(context, this@VoiceBar))
        // Starts hidden until show is called.
        this.setVisibility(GONE)
    }

    private class VoiceBarTouchListener(
        private val context: Context,
        private val bar: VoiceBar
    ) : View.OnTouchListener {

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event?.action) {

                MotionEvent.ACTION_DOWN -> {
                    // The event is reported before the permission check, so refused presses are
                    // counted too.
                    FunReportSdk.getInstance().reportEvent("voice_micro")
                    if (context is BaseActivity && !(context as BaseActivity).hasRecordAudioPermission()) {
                        return true
                    }
                    bar.touchActive = true
                    bar.binding.voiceCancel.setImageResource(R.drawable.voice_cancel)
                    bar.binding.voiceTip.setText(R.string.release_to_translate)
                    // A new listener is bound to this bar on every press and is set before start
                    // so that onStart reaches it.
                    AudioRecorder.getInstance().setListener(VoiceRecordCallback(bar))
                    AudioRecorder.getInstance().start()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!bar.touchActive) return true
                    // Measured lazily because a view's screen location is only valid after layout.
                    if (bar.cancelLocation[0] == 0) bar.binding.voiceCancel.getLocationOnScreen(
                        bar.cancelLocation
                    )
                    // Raw screen coordinates are compared with the icon's screen location, so the
                    // test works wherever the finger started.
                    if (bar.isTouchInside(event, bar.binding.voiceCancel, bar.cancelLocation)) {//取消
                        bar.binding.voiceCancel.setImageResource(R.drawable.voice_cancel_sel)
                        bar.binding.voiceTip.setText(R.string.voice_bar_cancel)
                    } else {
                        bar.binding.voiceCancel.setImageResource(R.drawable.voice_cancel)
                        bar.binding.voiceTip.setText(R.string.release_to_translate)
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (!bar.touchActive) return true
                    bar.touchActive = false
                    if (bar.cancelLocation[0] == 0) bar.binding.voiceCancel.getLocationOnScreen(
                        bar.cancelLocation
                    )
                    // Releasing over the cancel icon discards the recording; releasing elsewhere
                    // stops it, which leads to onRecordFinish. Both calls are guarded by
                    // isRecording.
                    if (bar.isTouchInside(event, bar.binding.voiceCancel, bar.cancelLocation)) {//取消
                        bar.binding.voiceCancel.setImageResource(R.drawable.voice_cancel_sel)
                        bar.binding.voiceTip.setText(R.string.voice_bar_cancel)
                        if (AudioRecorder.getInstance().isRecording) AudioRecorder.getInstance()
                            .cancelRecording()
                    } else {
                        bar.binding.voiceCancel.setImageResource(R.drawable.voice_cancel)
                        bar.binding.voiceTip.setText(R.string.release_to_translate)
                        if (AudioRecorder.getInstance().isRecording) AudioRecorder.getInstance()
                            .stop()
                    }
                }
            }
            return true
        }

        private class VoiceRecordCallback(private val bar: VoiceBar) :
            AudioRecorder.AudioRecorderListener {

            override fun onStart() {
                bar.recording = true
                bar.binding.voiceTip.setText(R.string.release_to_translate)
                bar.updateRecordingState()
            }

            override fun onRecordProgress(duration: Long) {
            }

            override fun onVolumeChanged(volume: Double) {
                // Volume is scaled by 5 for the wave, so a volume of 0.2 gives a peak of 1.0f.
                bar.binding.wave.setPeak((5 * volume).toFloat())
            }

            override fun onRecordError() {
                showToastById(R.string.audio_record_fail)
                bar.recording = false
                bar.binding.voiceTip.setText(R.string.voice_bar_tip)
                bar.updateRecordingState()
            }

            override fun onRecordCancel() {
                bar.recording = false
                bar.binding.voiceTip.setText(R.string.voice_bar_tip)
                bar.updateRecordingState()
            }

            override fun onRecordFinish(duration: Long, resultPath: String) {
                bar.recording = false
                bar.binding.wave.setPeak(0f)
                bar.binding.voiceTip.setText(R.string.voice_bar_tip)
                bar.updateRecordingState()
                // The slide-out starts before the callback runs, so the caller gets the path while
                // the bar is leaving.
                bar.dismiss()
                bar.callback?.invoke(resultPath)
            }
        }
    }

    // 根据录音状态更新UI
    private fun updateRecordingState() {
        // While recording, the wave layer and cancel icon replace the mic icon and the wave
        // animates; otherwise the mic icon returns and the animation stops.
        if (recording) {
            binding.voiceIcon.setVisibility(GONE)
            binding.waveLayer.setVisibility(VISIBLE)
            binding.wave.startAnimation()
            binding.voiceCancel.setVisibility(VISIBLE)
        } else {
            binding.voiceIcon.setVisibility(VISIBLE)
            binding.waveLayer.setVisibility(GONE)
            binding.wave.stopAnimation()
            binding.voiceCancel.setVisibility(GONE)
        }
    }

    private fun isTouchInside(event: MotionEvent, view: View, location: IntArray): Boolean {
        val x = location[0]
        val y = location[1]
        val width = view.width
        val height = view.height
        val rawX = event.rawX
        val rawY = event.rawY
        // Bounds are inclusive: for a location of (100, 1800) and a 120×120 view, a rawX of 220
        // still counts as inside.
        return rawX >= x && rawX <= x + width && rawY >= y && rawY <= y + height
    }

    fun dismiss() {
        // Content is hidden first, then voiceBg slides down by its own height, and hideBar runs
        // only when that animation ends.
        binding.voiceTip.setText("")
        binding.voiceIcon.setVisibility(GONE)
        fixedView?.setVisibility(GONE)
        binding.waveLayer.setVisibility(GONE)
        binding.voiceCancel.setVisibility(GONE)
        binding.voiceBg.animate()
            .translationY(binding.voiceBg.getHeight().toFloat())
            .withEndAction { hideBar(this@VoiceBar) }.start()
    }

    fun dismissIfVisible(): Boolean {
        // Returns whether a dismiss was started, so the caller knows the request was used.
        if (this.getVisibility() == VISIBLE) {
            dismiss()
            return true
        }
        return false
    }

    /**
     * Sets the pair shown on the bar and replaces the stored callback. The callback is called only
     * when the pair is changed here. An unsupported source falls back to zh and an unsupported
     * target to zh, or to en when the source is zh. If both are unsupported, the pair becomes zh
     * to en.
     */
    fun setLanguagePair(fromLang: String, toLang: String, callback: LangBar.LanguageChangeCallback) {
        // Shadowed so that an "auto" source can be replaced by a concrete language.
        var fromLang = fromLang
        if (fromLang == "auto") {
            //这里针对AUTO，设置为不同的语言
            fromLang = if (toLang == "zh") "en" else "zh"
            binding.langBar.setFromLang(fromLang)
            binding.langBar.setToLang(toLang)
            // In the auto case the callback fires here and can fire again in a branch below.
            callback.onLanguageChanged(binding.langBar.getFromLang(), binding.langBar.getToLang())
        }
        // Support is decided by contains against Language(displayName, code), so a match depends
        // on Language equality.
        val fromSupport = FileTypes.pendingItems
            .contains(Language(getLanguageDisplayName(fromLang), fromLang))
        val toSupport = FileTypes.pendingItems
            .contains(Language(getLanguageDisplayName(toLang), toLang))
        if (!fromSupport && !toSupport) {
            LogUtils.logDebug("都不支持")
            binding.langBar.setFromLang("zh")
            binding.langBar.setToLang("en")
            callback.onLanguageChanged(binding.langBar.getFromLang(), binding.langBar.getToLang())
            showToastById(R.string.voice_lang_select_tip)
        } else if (!fromSupport) {
            LogUtils.logDebug("不支持源语言")
            binding.langBar.setFromLang("zh")
            binding.langBar.setToLang(toLang)
            callback.onLanguageChanged(binding.langBar.getFromLang(), binding.langBar.getToLang())
            showToastById(R.string.voice_lang_select_tip)
        } else if (!toSupport) {
            LogUtils.logDebug("不支持目标语言")
            binding.langBar.setFromLang(fromLang)
            // A target is always chosen to differ from the source: zh gives en, and any other
            // source gives zh.
            binding.langBar.setToLang(if (fromLang == "zh") "en" else "zh")
            callback.onLanguageChanged(binding.langBar.getFromLang(), binding.langBar.getToLang())
            showToastById(R.string.voice_lang_select_tip)
        } else {
            LogUtils.logDebug("都支持")
            // Both codes are supported but neither is zh or en, for example ja to ko, so the
            // result becomes zh to ko.
            if (fromLang != "zh" && fromLang != "en" && toLang != "zh" && toLang != "en") {
                LogUtils.logDebug("源语言不是中英，目标语言不是中英")
                binding.langBar.setFromLang("zh")
                binding.langBar.setToLang(toLang)
                callback.onLanguageChanged(
                    binding.langBar.getFromLang(), binding.langBar.getToLang()
                )
                showToastById(R.string.voice_lang_select_tip)
            } else {
                // Only this branch keeps the pair unchanged, and it does not call the callback.
                binding.langBar.setFromLang(fromLang)
                binding.langBar.setToLang(toLang)
            }
        }
        // Saved last, so the seeding calls above reach the passed callback directly, and later
        // user changes reach it through langCallback.
        this@VoiceBar.langCallback = callback
    }

    fun show(): Boolean {
        val window = this@VoiceBar.getActivityFromView()?.window
        // The status bar gets the same 60% black as the overlay background.
        window?.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_60))
        this.setVisibility(VISIBLE)
        this.binding.voiceTip.setText("")
        // post defers the animation until voiceBg has been laid out, so getHeight is no longer 0;
        // the method returns post's result.
        return this.binding.voiceBg.post { showBarAnimation(binding, this) }
    }

    fun setCallback(cb: (String) -> Unit) {
        this.callback = cb
    }

    companion object {
        private fun resetTip(binding: VoiceWaveBinding) {
            binding.voiceTip.setText(R.string.voice_bar_tip)
        }

        private fun showBarAnimation(binding: VoiceWaveBinding, bar: VoiceBar) {
            // Each part starts one panel height below its final place, then animates to 0.
            binding.voiceBg.setTranslationY(binding.voiceBg.getHeight().toFloat())
            binding.voiceIcon.setTranslationY(binding.voiceBg.getHeight().toFloat())
            binding.voiceBg.visibility = VISIBLE
            // The tip text is set only once the slide-in finishes, because show cleared it.
            binding.voiceBg.animate().translationY(0f).withEndAction { resetTip(binding) }.start()
            binding.voiceIcon.visibility = VISIBLE
            binding.voiceIcon.animate().translationY(0f).start()
            bar.fixedView?.let {
                it.setTranslationY(binding.voiceBg.getHeight().toFloat())
                it.visibility = VISIBLE
                it.animate().translationY(0f).start()
            }
        }

        private fun hideBar(bar: VoiceBar) {
            bar.setVisibility(GONE)
            val window = bar.getActivityFromView()?.window
            // A colour value of 0 is fully transparent ARGB, which undoes the tint set in show.
            window?.setStatusBarColor(0)
        }

        private fun onCloseClick(bar: VoiceBar, view: View) {
            bar.dismiss()
        }
    }
}
