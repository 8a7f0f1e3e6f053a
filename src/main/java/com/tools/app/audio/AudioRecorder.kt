/*
 * One shared instance holds the state. start opens the AudioRecord, and a worker thread runs run,
 * which writes each read to a PCM file until state leaves RECORDING and PAUSED. pause, stop and
 * cancelRecording change state under the same lock, and pause also stops the AudioRecord. The
 * worker sees the change, releases the AudioRecord, turns the PCM into WAV or deletes it, and only
 * then sets state back to IDLE. Every listener call is posted to the main thread.
 */
package com.tools.app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

/**
 * Records the microphone, one recording at a time, as a 16 kHz 16-bit mono WAV for the voice input screens. A
 * recording ends with its file (stop), without it (cancel), or by itself after a minute; the listener hears on
 * the main thread.
 */
class AudioRecorder private constructor() {

    interface AudioRecorderListener {
        fun onStart()

        /** Milliseconds recorded so far. */
        fun onRecordProgress(duration: Long)

        /** The loudness of the last piece, 0..1. */
        fun onVolumeChanged(db: Double)

        fun onRecordCancel()

        fun onRecordError()

        fun onRecordFinish(costTime: Long, path: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: AudioRecorderListener? = null
    private var record: AudioRecord? = null

    /**
     * Volatile because the worker thread polls it while the synchronized methods change it from
     * other threads.
     */
    @Volatile
    private var state = IDLE

    fun setListener(listener: AudioRecorderListener?) {
        this.listener = listener
    }

    /**
     * For Java the property is named recording(), so it does not clash with the isRecording()
     * function below.
     */
    @get:JvmName("recording")
    val isRecording: Boolean
        get() = state == RECORDING

    fun isRecording() = state == RECORDING

    /**
     * Starts a recording, or goes on with a paused one.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun start() {
        // In RECORDING, FINISHED or CANCELLED the call does nothing, so a new recording starts
        // only after the worker resets state to IDLE.
        when (state) {
            PAUSED -> {
                record?.startRecording()
                state = RECORDING
            }
            IDLE -> {
                val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                val audio = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
                if (audio.state != AudioRecord.STATE_INITIALIZED) {
                    audio.release()
                    post { onRecordError() }
                    return
                }
                record = audio
                // Set before the thread starts, because the worker's loop ends at once on any
                // other state.
                state = RECORDING
                audio.startRecording()
                post { onStart() }
                Thread { run(audio, size) }.start()
            }
        }
    }

    @Synchronized
    fun pause() {
        if (state != RECORDING) return
        state = PAUSED
        record?.stop()
    }

    /** Ends the recording and hands its file on. */
    fun stop() = end(FINISHED)

    /** Ends the recording and drops it. */
    fun cancelRecording() = end(CANCELLED)

    @Synchronized
    private fun end(how: Int) {
        if (state == RECORDING || state == PAUSED) state = how
    }

    private fun run(audio: AudioRecord, size: Int) {
        val pcm = File(AudioHelper.newRecordPcmPath())
        val buffer = ByteArray(size)
        var bytes = 0L
        var wall = 0L
        // During a pause last keeps moving, so wall counts recording time only.
        var last = System.currentTimeMillis()
        try {
            FileOutputStream(pcm).use { out ->
                while (state == RECORDING || state == PAUSED) {
                    val now = System.currentTimeMillis()
                    if (state == PAUSED) {
                        last = now
                        Thread.sleep(20)
                        continue
                    }
                    wall += now - last
                    last = now
                    val read = audio.read(buffer, 0, size)
                    if (read < 0) throw IllegalStateException("AudioRecord read $read")
                    out.write(buffer, 0, read)
                    bytes += read
                    val volume = loudness(buffer, read)
                    // At 16,000 samples of 2 bytes each second, 32 bytes make one millisecond:
                    // 64,000 bytes read give 2,000 ms.
                    val duration = bytes / 32
                    post { onVolumeChanged(volume); onRecordProgress(duration) }
                    // At 60,000 ms the recording ends as if stop were called, and the file is
                    // kept.
                    if (duration >= MAX_DURATION) end(FINISHED)
                    // keeps to real time where reads come back at once
                    if (duration > wall) Thread.sleep(duration - wall)
                }
            }
            audio.release()
            if (state == FINISHED) {
                val wav = AudioHelper.newRecordWavPath()
                WavConverter.pcmToWav(pcm.path, wav, RATE, 16, 1, true)
                val duration = bytes / 32
                post { onRecordFinish(duration, wav) }
            } else {
                pcm.delete()
                post { onRecordCancel() }
            }
        } catch (e: Exception) {
            audio.release()
            pcm.delete()
            post { onRecordError() }
        }
        state = IDLE
    }

    private fun loudness(buffer: ByteArray, length: Int): Double {
        var sum = 0.0
        // The samples are little-endian 16-bit: the low byte is masked to 0..255 and the high byte
        // keeps its sign.
        for (i in 0 until length - 1 step 2) {
            val sample = (buffer[i].toInt() and 0xff) or (buffer[i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // The root mean square is divided by 32768, so silence gives 0 and a piece of constant
        // -32768 gives 1.
        return if (length < 2) 0.0 else sqrt(sum / (length / 2)) / 32768
    }

    private fun post(call: AudioRecorderListener.() -> Unit) {
        // The listener is read when the call runs, so one set or cleared in the meantime decides
        // who hears it.
        handler.post { listener?.call() }
    }

    companion object {
        private const val RATE = 16000
        private const val MAX_DURATION = 60_000L
        private const val IDLE = 0
        private const val RECORDING = 1
        private const val PAUSED = 2
        private const val FINISHED = 3
        private const val CANCELLED = 4

        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
