/*
 * Full-screen overlay shown while a voice message is recorded through the shared AudioRecorder
 * instance. The constructor lays out the window and registers a recorder listener. Volume changes
 * drive the sound wave, and a finished recording zeroes the wave and passes its duration and file
 * path to voiceCallback. Callers switch the view between recording and cancel states with
 * showRecordingState and showCancelState. finishRecording then dismisses the dialog and stops or
 * cancels the recorder according to the last state shown.
 */
package com.tools.app.v7ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bxg.goldtrans.k1.R
import com.tools.app.audio.AudioRecorder
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth
import app.binding.TalkingDialogBinding

class VoiceRecordDialog(
    private val context: Context,
    private val voiceCallback: (duration: Long, path: String) -> Unit
) : Dialog(context, R.style.TalkingDialog) {
    private val binding = TalkingDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Set by updateState: true while the cancel state is shown and false in the recording state.
     * finishRecording reads it to choose between cancelling and stopping.
     */
    private var resumeOnDismiss = false

    init {
        setContentView(binding.root)
        configureWindow()
        startListening()
    }

    private fun configureWindow() {
        // Makes the background view wider than the screen by 150 dp, converted to pixels.
        binding.takingBackground.layoutParams.width = getScreenWidth(context) + dpToPx(150)
        window?.apply {
            setWindowAnimations(0)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setStatusBarColor(Color.parseColor("#B3000000"))
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
        }
    }

    /**
     * Applies one visual state. Exactly one of secondaryText and primaryText is visible. The wave
     * colour, mic icon and background are set together with the flag that finishRecording reads.
     */
    private fun updateState(
        secondary: Boolean,
        primaryTextColor: Int,
        primaryText: String,
        waveColor: Int,
        micIcon: Int,
        background: Int,
        resume: Boolean
    ) {
        binding.secondaryText.visibility = if (secondary) View.VISIBLE else View.GONE
        binding.primaryText.visibility = if (secondary) View.GONE else View.VISIBLE
        binding.primaryText.apply {
            setTextColor(primaryTextColor)
            text = primaryText
        }
        binding.soundWave.applyShader(waveColor)
        binding.micIcon.setImageResource(micIcon)
        binding.takingBackground.setBackgroundResource(background)
        resumeOnDismiss = resume
    }

    /**
     * Decides from the recorder's current state, so repeated calls alternate between starting and
     * stopping both the recorder and the wave animation.
     */
    fun toggleRecording() {
        val recorder = AudioRecorder.getInstance()
        if (recorder.isRecording()) {
            recorder.stop()
            binding.soundWave.stop()
        } else {
            recorder.start()
            // The wave is started only when recording was just started.
            binding.soundWave.start()
        }
    }

    /**
     * Views are reset after dismissing. If the recorder is still running, cancel state drops the
     * recording and recording state ends it, which hands its file to voiceCallback.
     * resetToRecording clears the flag, so the next show starts in recording state.
     */
    fun finishRecording() {
        dismiss()
        binding.soundWave.stop()
        val recorder = AudioRecorder.getInstance()
        if (recorder.isRecording()) {
            if (resumeOnDismiss) recorder.cancelRecording() else recorder.stop()
        }
        resetToRecording()
    }

    fun showCancelState() {
        updateState(
            secondary = false,
            primaryTextColor = Color.RED,
            primaryText = "松开取消",
            waveColor = 2,
            micIcon = R.drawable.ic_home_voice_cancel,
            background = R.drawable.bg_talking_cancel,
            resume = true
        )
    }

    fun showRecordingState(waveColor: Int = 0) {
        updateState(
            secondary = true,
            primaryTextColor = Color.BLACK,
            primaryText = "",
            waveColor = waveColor,
            micIcon = R.drawable.ic_home_voice,
            background = R.drawable.bg_talking,
            resume = false
        )
    }

    private fun resetToRecording() {
        showRecordingState()
    }

    /**
     * A Dialog keeps a single show listener, so a later call replaces this one. The rotation is
     * applied to the decor view each time the dialog is shown.
     */
    fun setRotationOnShow(degrees: Float) {
        setOnShowListener {
            val rotation = degrees
            window?.decorView?.rotation = rotation
        }
    }

    fun setWaveColor(color: Int) {
        binding.soundWave.applyShader(color)
    }

    /**
     * Passes null to the recorder, replacing the listener that startListening installed.
     */
    fun stopListening() {
        AudioRecorder.getInstance().setListener(null)
    }

    fun startListening() {
        AudioRecorder.getInstance().setListener(object : AudioRecorder.AudioRecorderListener {
            override fun onStart() {}

            override fun onRecordProgress(duration: Long) {}

            override fun onRecordFinish(costTime: Long, path: String) {
                // The wave peak is zeroed before the callback runs, so the view shows silence once
                // the file is handed over.
                binding.soundWave.setPeak(0f)
                voiceCallback(costTime, path)
            }

            override fun onRecordCancel() {}

            override fun onRecordError() {}

            override fun onVolumeChanged(db: Double) {
                // Volume is scaled by five for the wave; for example, 12.0 dB gives a peak of 60f.
                binding.soundWave.setPeak((db * 5).toFloat())
            }
        })
    }
}
