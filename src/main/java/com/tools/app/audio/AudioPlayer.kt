/*
 * Plays audio two ways: compressed files or assets through one shared MediaPlayer, and raw PCM
 * files through an AudioTrack on a background thread. On the MediaPlayer path, play or
 * prepareSource releases the old player, builds a new one and prepares it asynchronously. The
 * prepared listener then starts playback and fires onPrepared, and the completion listener fires
 * onComplete. Both callbacks are cleared after one call, so each request hears from each at most
 * once. The PCM path guards the shared audioTrack field with this object's monitor, which
 * stopAudioTrack also takes.
 */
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
    /**
     * Set true while a PCM thread plays and false once it finishes or fails; written outside the
     * lock and read through isPcmPlaying.
     */
    private var pcmPlaying = false

    private fun initAudioTrack() {
        val audioManager =
            Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = true
        // The format is fixed at 16 kHz mono 16-bit, so each second of file is 16000 × 2 = 32000
        // bytes: a 64000-byte file plays for about two seconds.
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
        // Returning false lets the completion listener run, so onComplete also fires after an error.
        mp.setOnErrorListener { _, _, _ ->
            false
        }
        mediaPlayer = mp
    }

    private fun onMediaPrepared(mp: MediaPlayer) {
        mp.start()
        onPreparedCallback?.invoke()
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
        // Fires the previous request's onComplete, if still pending, so that caller learns its
        // playback ended before the callbacks are replaced.
        onCompleteCallback?.invoke()
        onPreparedCallback = onPrepared
        onCompleteCallback = onComplete
        prepareSource(path, false)
    }

    fun prepareSource(path: String, fromAssets: Boolean) {
        try {
            // Only one MediaPlayer exists at a time: the old one is released before a new one
            // takes the field.
            releaseMediaPlayer()
            createMediaPlayer()

            if (fromAssets) {
                val afd: AssetFileDescriptor = App.instance.assets.openFd(path)
                mediaPlayer?.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.declaredLength
                )
                afd.close()
            } else {
                mediaPlayer?.setDataSource(path)
            }

            // Playback starts in onMediaPrepared. If an exception is thrown here it is
            // logged and onComplete fires.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            onCompleteCallback?.invoke()
            onCompleteCallback = null
        }
    }

    fun playPcm(filePath: String, listener: PlaybackListener) {
        Thread {
            playPcmBytes(filePath, listener)
        }.start()
    }

    private fun playPcmBytes(filePath: String, listener: PlaybackListener) {
        var track: AudioTrack? = null
        var notified = false
        try {
            val audioData = File(filePath).readBytes()
            // Under the lock, a playing track is stopped and the field gets a fresh track; the
            // local t is used afterwards, so a later replacement by another thread leaves this
            // playback alone.
            val t = synchronized(this) {
                if (audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack!!.stop()
                    pcmPlaying = false
                }
                initAudioTrack()
                audioTrack
            }
            track = t
            if (t != null) {
                pcmPlaying = true
                t.play()
                // This blocking write returns only once the whole buffer is queued, so the thread
                // waits here for roughly the length of the audio.
                t.write(audioData, 0, audioData.size)
                synchronized(this) {
                    t.stop()
                    t.release()
                }
                // Cleared so the catch block won't release the track a second time if the listener
                // throws.
                track = null
                notified = true
                listener.onFinished()
                pcmPlaying = false
            }
        } catch (_: Exception) {
            val t = track
            if (t != null) {
                synchronized(this) {
                    t.release()
                }
            }
            pcmPlaying = false
            // A listener that already ran is not called again. Its exceptions are dropped, as on
            // success, so none escapes this bare thread.
            if (!notified) {
                try {
                    listener.onFinished()
                } catch (_: Exception) {
                }
            }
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

    /**
     * Takes the same lock as playPcmBytes and stops the track only if it is playing; it neither
     * releases it nor changes pcmPlaying.
     */
    fun stopAudioTrack() {
        synchronized(this) {
            if (audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack!!.stop()
            }
        }
    }

    val isPcmPlaying: Boolean
        get() = pcmPlaying

    fun interface PlaybackListener {
        fun onFinished()
    }
}
