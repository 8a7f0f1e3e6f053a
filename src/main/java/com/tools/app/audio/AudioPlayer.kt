package com.tools.app.audio

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import com.blankj.utilcode.util.Utils
import com.tools.app.App
import java.io.File

@SuppressLint("StaticFieldLeak")
object AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    private var audioTrack: AudioTrack? = null
    private var onPreparedCallback: (() -> Unit)? = null
    private var onCompleteCallback: (() -> Unit)? = null
    private var pcmPlaying = false

    private fun initAudioTrack() {
        val audioManager =
            Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
        // The buffer is sized for 16 kHz mono 16-bit PCM. The file is written as-is with no header
        // parsing, so it must already be in that format.
        val audioTrackPlayBuf = AudioTrack.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            audioTrackPlayBuf,
            AudioTrack.MODE_STREAM
        )
    }

    private fun createMediaPlayer(loop: Boolean = false) {
        val mp = MediaPlayer()
        val audioAttr = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()
        mp.setAudioAttributes(audioAttr)
        mp.isLooping = loop
        mp.setOnPreparedListener {
            onMediaPrepared(it)
        }
        mp.setOnCompletionListener {
            onMediaCompletion(it)
        }
        // Returning true marks the error as handled, so the completion listener is not called and
        // onComplete may never fire after an error.
        mp.setOnErrorListener { _, _, _ ->
            true
        }
        mediaPlayer = mp
    }

    private fun onMediaPrepared(mp: MediaPlayer) {
        mp.start()
        onPreparedCallback?.invoke()
        // Cleared after one call so each callback fires at most once per request.
        onPreparedCallback = null
    }

    private fun onMediaCompletion(mp: MediaPlayer) {
        onCompleteCallback?.invoke()
        onCompleteCallback = null
    }

    fun play(
        path: String,
        onPrepared: (() -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        stopMediaPlayer()
        // The previous request's onComplete fires before it is replaced, so that caller learns
        // playback was cut off.
        onCompleteCallback?.invoke()
        onPreparedCallback = onPrepared
        onCompleteCallback = onComplete
        prepareSource(path, false)
    }

    fun prepareSource(path: String, fromAssets: Boolean) {
        try {
            // Each source gets a fresh player, since setDataSource is only valid on a new or reset
            // instance.
            releaseMediaPlayer()
            createMediaPlayer()

            if (fromAssets) {
                val afd: AssetFileDescriptor = App.instance.assets.openFd(path)
                mediaPlayer?.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.declaredLength
                )
            } else {
                mediaPlayer?.setDataSource(path)
            }

            // Playback starts in onMediaPrepared. If an exception is thrown here it is only
            // logged, and neither callback fires.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playPcm(filePath: String, listener: PlaybackListener) {
        // Runs on its own thread because write() in stream mode blocks until all data is queued.
        Thread {
            playPcmBytes(filePath, listener)
        }.start()
    }

    private fun playPcmBytes(filePath: String, listener: PlaybackListener) {
        val audioData = File(filePath).readBytes()
        try {
            if (audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack!!.stop()
                audioTrack!!.release()
                pcmPlaying = false
            }
            initAudioTrack()
            if (audioTrack != null) {
                pcmPlaying = true
                audioTrack!!.play()
                audioTrack!!.write(audioData, 0, audioData.size)
                // In stream mode, stop() lets the queued data finish playing, so onFinished
                // follows the end of the audio.
                audioTrack!!.stop()
                audioTrack!!.release()
                listener.onFinished()
                pcmPlaying = false
            }
        } catch (_: Exception) {
        }
    }

    fun releaseMediaPlayer() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopMediaPlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAudioTrack() {
        // This only stops the track; release happens in playPcmBytes.
        if (audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack!!.stop()
        }
    }

    val isPcmPlaying: Boolean
        get() = pcmPlaying

    fun interface PlaybackListener {
        fun onFinished()
    }
}
