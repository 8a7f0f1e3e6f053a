/*
 * Streams microphone audio to a WebSocket translation service and relays its replies. start opens
 * the socket, and onOpen then sends the subclass's startMessage. startRecord separately begins
 * capture on an IO coroutine, which reports volume on the main thread and sends each chunk read as
 * a binary frame. Subclasses supply url, the start and stop messages, and parse non-empty text
 * frames in handleResponse. The socket callbacks reconnect while isRunning holds, sharing one
 * reconnectCount that only start resets, and stop or release ends capture and closes the socket.
 */
package com.tools.app.request

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.bxg.goldtrans.k1.R
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import com.tools.app.common.showToastById

/**
 * 实时翻译器基类（基于 WebSocket）
 */
abstract class BaseRealtimeTranslator : WebSocketListener() {
    private val scope = MainScope()
    /**
     * Lazily built client with one spec limited to TLS 1.2 and one allowing plaintext, so both
     * secure and plain socket URLs can connect. A ping every 10 seconds lets a dead link surface
     * as a failure.
     */
    private val okHttp by lazy {
        val spec1 = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()
        val spec2 = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .pingInterval(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(spec1, spec2))
            .build()
    }

    /**
     * The base class posts onConnected, onDisconnected and onVolumeChanged to the main thread.
     * onStarted and onResult are not invoked in this class.
     */
    interface TranslatorListener {
        fun onStarted()
        fun onVolumeChanged(volume: Double)
        fun onResult(text: String, translation: String, isFinal: Boolean)
        fun onDisconnected()
        fun onConnected()
    }

    /**
     * Main-thread handler that carries listener callbacks off OkHttp and IO threads and schedules
     * the delayed close and reconnect.
     */
    val handler = Handler(Looper.getMainLooper())
    private var audioRecord: AudioRecord? = null
    /**
     * Capture is 16 kHz mono 16-bit PCM, so one second of audio is 32000 bytes.
     */
    val sampleRate = 16000
    private var bufferSize = 0
    private var webSocket: WebSocket? = null
    private var isConnected = false
    private var isRunning = false
    /**
     * Shared by onClosing (limit 5) and onFailure (limit 10) and reset only by start, so retries
     * accumulate over a whole session.
     */
    private var reconnectCount = 0
    var fromLang: String = "zh"
        private set
    var toLang: String = "en"
        private set

    // 录音协程
    private var recordJob: Job? = null

    var listener: TranslatorListener? = null

    /**
     * Changes the stored codes without reconnecting or resending anything.
     */
    fun setLanguages(fromLanguage: String, toLanguage: String) {
        fromLang = fromLanguage
        toLang = toLanguage
    }

    /**
     * Resets the retry budget and opens a new socket; recording is not started here and needs a
     * separate startRecord call.
     */
    fun start(fromLanguage: String, toLanguage: String) {
        isRunning = true
        reconnectCount = 0
        fromLang = fromLanguage
        toLang = toLanguage
        connectWebSocket()
    }

    @SuppressLint("MissingPermission")
    fun startRecord() {
        // Prevents a second AudioRecord from being created while one is already capturing.
        if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) return
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        // If the recorder cannot be initialised, it is released, a toast is shown and the whole
        // session is stopped.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            showToastById(R.string.audio_record_fail)
            record.release()
            stop()
            return
        }
        audioRecord = record
        record.startRecording()
        recordJob = scope.launch(Dispatchers.IO) {
            val buffer = ByteArray(bufferSize)
            // The loop ends once stop releases the recorder and sets audioRecord to null,
            // alongside the job cancel.
            while (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val bytesRead = record.read(buffer, 0, bufferSize)
                if (bytesRead > 0) {
                    // Volume is the mean of squared byte values in decibels. With a full buffer of
                    // bytes all ±10, amplitude is 100, log10 gives 2 and db is 20. Silence gives
                    // log10(0), which is -Infinity and is clamped to 0.
                    val sum = buffer.fold(0L) { acc, b -> acc + b * b }
                    val amplitude = sum.toDouble() / bytesRead
                    val db = 10 * log10(amplitude).coerceAtLeast(0.0)
                    withContext(Dispatchers.Main) {
                        listener?.onVolumeChanged(db)
                    }
                    // Only the bytes actually read are copied, since buffer is reused by the next
                    // read.
                    sendAudioData(buffer.copyOf(bytesRead))
                }
            }
        }
    }

    /**
     * Sends stopMessage first and closes 300 ms later so the stop frame can go out. The webSocket
     * field itself is cleared only when onClosed arrives for that socket.
     */
    fun stop() {
        isRunning = false
        isConnected = false
        audioRecord?.release()
        audioRecord = null
        recordJob?.cancel()
        recordJob = null
        val oldSocket = webSocket
        oldSocket?.send(stopMessage)
        handler.postDelayed({
            oldSocket?.close(1000, "user close")
        }, 300)
    }

    private fun connectWebSocket() {
        val socketUrl = url
        LogUtils.logDebug("connect $socketUrl")
        webSocket = okHttp.newWebSocket(Request.Builder().url(socketUrl).build(), this)
    }

    private fun closeWebSocket() {
        webSocket?.close(1000, "user close")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        LogUtils.logDebug("Realtime onOpen")
        // Ignores callbacks from a socket that a reconnect has since replaced.
        if (this.webSocket != webSocket) return
        isConnected = true
        handler.post {
            listener?.onConnected()
        }
        val message = startMessage
        LogUtils.logDebug("send $message")
        // 通知子类连接已开始
        handleResponse("{\"code\":200,\"data\":{\"status\":\"START\"}}")
        webSocket.send(message)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        LogUtils.logDebug("Realtime onClosed code=$code")
        if (this.webSocket != webSocket) return
        isConnected = false
        this@BaseRealtimeTranslator.webSocket?.cancel()
        this@BaseRealtimeTranslator.webSocket = null
        handler.post {
            listener?.onDisconnected()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        LogUtils.logDebug("Realtime onClosing $code $reason")
        if (this.webSocket != webSocket) return
        // While the session runs, a close from the server triggers an immediate reconnect, up to 5
        // on the shared counter; otherwise the session stops.
        if (isRunning && reconnectCount < 5) {
            webSocket.close(1000, null)
            ++reconnectCount
            connectWebSocket()
        } else
            stop()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        LogUtils.logDebug("Realtime onMessage text $text")
        if (text.isNotEmpty()) {
            handleResponse(text)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        LogUtils.logDebug("Realtime onFailure $t")
        if (this.webSocket != webSocket) return
        // Failures retry after 2 seconds, up to 10 on the shared counter. The delayed block checks
        // isRunning again, so a stop in between prevents the reconnect.
        if (isRunning && reconnectCount < 10) {
            handler.postDelayed({
                if (!isRunning) return@postDelayed
                LogUtils.logDebug("Realtime onFailure reconnect $reconnectCount")
                ++reconnectCount
                connectWebSocket()
            }, 2000)
        } else {
            closeWebSocket()
            isConnected = false
            handler.post {
                listener?.onDisconnected()
            }
        }
    }

    /**
     * The frame is dropped if no socket currently exists.
     */
    private fun sendAudioData(audio: ByteArray) {
        webSocket?.send(audio.toByteString())
    }

    public fun sendMessage(message: String) {
        webSocket?.send(message)
    }

    /**
     * The listener is cleared first, so close callbacks that arrive later notify nobody.
     */
    fun release() {
        listener = null
        stop()
    }

    /**
     * url is read on every connect, startMessage on each open and stopMessage in stop.
     * handleResponse receives every non-empty text frame plus the synthetic START.
     */
    abstract val providerName: String
    abstract val url: String
    abstract val startMessage: String
    abstract fun handleResponse(message: String)
    abstract val stopMessage: String
}
