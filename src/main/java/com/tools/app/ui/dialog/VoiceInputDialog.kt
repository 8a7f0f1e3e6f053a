/*
 * Bottom dialog for speech input that drives the shared AudioRecorder instance and mirrors its
 * state in the UI. The main button toggles between start and pause. The recorder listener updates
 * the button, status text, countdown title and wave peaks, and a finished recording dismisses the
 * dialog and passes the file path to voiceCallback. The close icon cancels without a callback,
 * while the keyboard icon cancels and calls voiceCallback with an empty string; any cancel also
 * stops the wave animation and any running recording.
 */
package com.tools.app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.VoiceDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.audio.AudioRecorder
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseDialog
import com.tools.app.common.getLanguageDisplayName
import com.tools.app.common.modelV4
import com.tools.app.common.modelV6
import com.tools.app.common.skinStyle
import com.tools.app.common.showToastById

@SuppressLint("ClickableViewAccessibility")
class VoiceInputDialog(
    context: Context,
    fromLang: String,
    private val voiceCallback: (String) -> Unit
) : BaseDialog(context) {
    /**
     * Kept as a property so onRecordClick can check whether the host is a BaseActivity that holds
     * the record-audio permission.
     */
    private val hostContext = context
    private val binding = VoiceDialogBinding.inflate(LayoutInflater.from(context))
    private var isRecording = false

    init {
        setContentView(binding.root)
        binding.closeIcon.setOnClickListener { onCancelClick() }
        binding.keyboardIcon.setOnClickListener { onConfirmClick() }
        // The title counts down in whole seconds from MAX_RECORD_TIME; before recording it shows
        // 60000 / 1000 = 60.
        binding.title.text = context.getString(R.string.speak_lang_time, getLanguageDisplayName(fromLang), MAX_RECORD_TIME / 1000)
        binding.mainButton.setOnClickListener { onRecordClick() }

        // Skins modelV4 and modelV6 use wave style 1, and every other skin uses style 0.
        val style = if (skinStyle == modelV4 || skinStyle == modelV6) {
            1
        } else {
            0
        }
        binding.waveView.setStyle(style)

        // The listener is registered on the recorder singleton, and its callbacks update this
        // dialog's views.
        AudioRecorder.getInstance().setListener(object : AudioRecorder.AudioRecorderListener {

            override fun onRecordError() {
                isRecording = false
                showToastById(R.string.audio_record_fail)
                binding.status.text = ""
                binding.mainButton.setText(R.string.click_to_speak)
                binding.mainButton.setBackgroundColor(ContextCompat.getColor(context, R.color.voice_idle))
                binding.mainButton.setTextColor(ContextCompat.getColor(context, R.color.voice_idle_text))
            }

            override fun onRecordProgress(progress: Long) {
                // Integer division truncates: at 15500 ms of progress the title shows (60000 -
                // 15500) / 1000 = 44 seconds.
                binding.title.text = context.getString(R.string.speak_lang_time, getLanguageDisplayName(fromLang), (MAX_RECORD_TIME - progress) / 1000)
            }

            override fun onVolumeChanged(volume: Double) {
                // Volume is scaled by 5 before drawing, so a volume of 0.4 becomes a peak of 2.0.
                val finalValue = volume * 5f
                binding.waveView.setPeak(finalValue.toFloat())
            }

            override fun onRecordCancel() {
                isRecording = false
                binding.status.text = ""
                binding.mainButton.setText(R.string.click_to_speak)
                binding.mainButton.setBackgroundColor(ContextCompat.getColor(context, R.color.voice_idle))
                binding.mainButton.setTextColor(ContextCompat.getColor(context, R.color.voice_idle_text))
            }

            override fun onStart() {
                isRecording = true
                binding.status.setText(R.string.voice_status_listening)
                binding.mainButton.setText(R.string.click_to_stop)
                binding.mainButton.setBackgroundColor(ContextCompat.getColor(context, R.color.voice_stop))
                binding.mainButton.setTextColor(ContextCompat.getColor(context, R.color.voice_stop_text))
            }

            // The peak is reset to 0, and the dialog is dismissed before the path is handed to
            // voiceCallback.
            override fun onRecordFinish(duration: Long, path: String) {
                isRecording = false
                binding.status.text = ""
                binding.waveView.setPeak(0f)
                dismiss()
                voiceCallback(path)
            }
        })

        setOnShowListener { onShow(it) }
        setOnCancelListener { onDialogCancel(it) }

        window?.run {
            setNavigationBarColor(Color.TRANSPARENT)
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Runs for every cancel, including the two icon clicks, so the recorder is stopped here only
     * if it is still recording.
     */
    private fun onDialogCancel(dialog: DialogInterface) {
        binding.waveView.stopAnimation()
        if (AudioRecorder.getInstance().isRecording) {
            AudioRecorder.getInstance().stop()
        }
    }

    private fun onCancelClick() {
        AudioRecorder.getInstance().stop()
        cancel()
    }

    private fun onConfirmClick() {
        AudioRecorder.getInstance().stop()
        cancel()
        voiceCallback("")
    }

    /**
     * Without a BaseActivity host or the record-audio permission the tap does nothing; otherwise
     * it pauses a running recording or starts a new one.
     */
    private fun onRecordClick() {
        if (hostContext is BaseActivity) {
            if (hostContext.hasRecordAudioPermission()) {
                if (AudioRecorder.getInstance().isRecording) {
                    AudioRecorder.getInstance().pause()
                } else {
                    AudioRecorder.getInstance().start()
                }
            }
        }
    }

    private fun onShow(dialog: DialogInterface) {
        binding.waveView.startAnimation()
    }

    companion object {
        private const val MAX_RECORD_TIME = 60000L
    }
}
