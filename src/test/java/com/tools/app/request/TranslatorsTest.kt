/*
 * Runs ApiTranslator and BaiduTranslator through the same listener callbacks the screens use,
 * against a local server whose address goes into `app.server` once before the class. Each job
 * helper passes a translator call to `answer`, which keeps the first callback's value and polls
 * until one arrives. So a test gets either the result object or a "refused" or "failed" marker.
 * Input files (WAV silence, a blank PNG, two lines of text) are written into the app's cache
 * directory. `unreachable` stops the server around a block and restarts it on the same port, and
 * `realtime` drives a live session on a fake microphone.
 */
package com.tools.app.request

import android.net.Uri
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.common.FileTypes
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Both translators (the app's own API and Baidu's) as the screens call them, against the local server: each job,
 * then the failures each one reports.
 */
@RunWith(RobolectricTestRunner::class)
class TranslatorsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The address returned by start() is stored as the `app.server` property, so it is set
            // before any test runs.
            System.setProperty("app.server", LocalServer.start())
        }
    }

    /**
     * A getter rather than a stored value, so each call reads the cache directory of whatever App
     * instance is current at that moment.
     */
    private val dir get() = App.instance.cacheDir


    /** Starts a job and waits for the first callback's answer. */
    private fun <T : Any> answer(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        // Only the first callback counts: a listener that reports a result and then calls onFinish
        // still yields the result, not "failed".
        start { if (result == null) result = it }
        await { result != null }
        return result!!
    }

    private fun text(translator: BaseTranslator, input: String) = answer<Any> { done ->
        translator.recognizeStream(input, "zh", "en", object : RecognitionListener {
            // Here onStart stands for a refused input; on the API translator the input 赌博 answers
            // through it.
            override fun onStart() = done("refused")
            override fun onSentences(from: String, to: String, sentences: List<TextTranslateResult>) = done(sentences)
            override fun onFinish() = done("failed")
        })
    }

    private fun speech(translator: BaseTranslator, wav: File) = answer<Any> { done ->
        translator.synthesizeStream(wav.path, "zh", "en", object : SynthesisListener {
            override fun onSynthesis(result: SpeechTranslateResult) = done(result)
            override fun onFinish() = done("failed")
        })
    }

    private fun picture(translator: BaseTranslator, image: File) = answer<Any> { done ->
        translator.synthesize(image.path, "zh", "en", object : TranslateListener {
            override fun onResult(data: DocumentTranslateRequest) = done(data)
            override fun onFinish() = done("failed")
        })
    }

    private fun document(translator: BaseTranslator, file: File) = answer<Any> { done ->
        translator.recognize(Uri.fromFile(file), file.name, "zh", "en", object : RecognitionResult() {
            override fun dispatch(result: DocumentTranslateResult) = done(result)
            override fun onFinish() = done("failed")
        })
    }

    private fun tts(translator: BaseTranslator, content: String) = answer<String> { done ->
        translator.synthesizeToFile(content, "en", null) { done(it ?: "failed") }
    }

    /** [seconds] of 16 kHz mono 16-bit silence as WAV (only the header when 0). */
    private fun wav(seconds: Int) = File(dir, "voice$seconds.wav").apply {
        // At 16 kHz with 2 bytes per sample on one channel, that is 32000 bytes per second, so
        // wav(1) has 32000 data bytes and 32044 bytes in all.
        val data = 32000 * seconds
        // The header is little-endian as WAV requires: the RIFF size is the file size minus 8,
        // then a 16-byte fmt chunk (PCM 1, 1 channel, 16000 Hz, 32000 bytes/s, block align 2, 16
        // bits). The buffer starts zero-filled, so the samples are silence.
        writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array())
    }

    /**
     * A black 40x30 image whose size reappears in the expected picture summary "[en] 40x30".
     */
    private fun png() = File(dir, "photo.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }

    /**
     * Two lines, so the document test can check that each line is translated on its own.
     */
    private fun txt() = File(dir, "notes.txt").apply { writeText("你好\n世界") }

    /**
     * Uses the shared polling helper with a limit of 15_000.
     */
    private fun await(done: () -> Boolean) = com.tools.app.await(15_000, condition = done)

    @Test
    fun textTranslates() {
        for (translator in listOf(ApiTranslator, BaiduTranslator)) {
            // The local server answers text with the target tag in front, so "你好" into en becomes
            // "[en] 你好".
            assertEquals(listOf(TextTranslateResult("你好", "[en] 你好")), text(translator, "你好"))
        }
    }

    @Test
    fun speechTranslatesWithItsSpokenTranslation() {
        for (translator in listOf(ApiTranslator, BaiduTranslator)) {
            val result = speech(translator, wav(1)) as SpeechTranslateResult
            // The one-second WAV from wav(1) comes back described as "[speech 1.0 s]".
            assertEquals("[speech 1.0 s]", result.source)
            assertEquals("[en] [speech 1.0 s]", result.target)
            // The spoken translation must be a WAV file, checked by its first four bytes.
            assertEquals("RIFF", File(result.targetTTSPath!!).readBytes().copyOf(4).decodeToString())
        }
    }

    @Test
    fun pictureTranslatesWithItsOverlay() {
        for (translator in listOf(ApiTranslator, BaiduTranslator)) {
            val result = picture(translator, png()) as DocumentTranslateRequest
            assertEquals("[en] 40x30", result.targetSummary)
            assertTrue(File(result.pasteImagePath).length() > 0)
        }
    }

    @Test
    fun documentTranslatesToADownloadableFile() {
        for (translator in listOf(ApiTranslator, BaiduTranslator)) {
            val result = document(translator, txt()) as DocumentTranslateResult
            // The translated file keeps its extension and gains "_en": notes.txt becomes
            // notes_en.txt.
            assertEquals("notes_en.txt", result.fileName)
            assertEquals("[en] 你好\n[en] 世界", URL(result.url).readText())
            // `source` is a path to a copy of the original content.
            assertEquals("你好\n世界", File(result.source!!).readText())
        }
    }

    @Test
    fun textIsSpokenToAWavFile() {
        for (translator in listOf(ApiTranslator, BaiduTranslator)) {
            val path = tts(translator, "Hello")
            assertEquals("RIFF", File(path).readBytes().copyOf(4).decodeToString())
            // The expected size is the 44-byte header plus 5 × 1920 × 2 = 19200 data bytes, 19244
            // in all.
            assertEquals(44 + 5 * 1920 * 2L, File(path).length())
        }
    }

    @Test
    fun languageListsLoad() {
        // the API's lists come from the server, which has more languages than the bundled all.json
        FileTypes.failedItems.clear()
        ApiTranslator.stop()
        await { FileTypes.failedItems.isNotEmpty() }
        // "vie" is in the server's list but not in the bundled one, so its presence shows the list
        // came from the server.
        assertTrue(FileTypes.failedItems.any { it.code == "vie" })
        assertTrue(FileTypes.pendingItems.any { it.code == "en" })
        // Baidu's from the bundled lists, grouped by the pinyin of their Chinese names
        FileTypes.pendingItems.clear()
        BaiduTranslator.stop()
        await { FileTypes.pendingItems.isNotEmpty() }
        val groups = FileTypes.historyItems.map { it.group!! }
        // The bundled lists give 12 groups, which must already be in sorted order and start with
        // "A".
        assertEquals(12, groups.size)
        assertEquals(groups.sorted(), groups)
        assertEquals("A", groups.first())
    }

    @Test
    fun phrasebooksLoad() {
        // The phrase groups arrive in the server's order, not sorted.
        assertEquals(listOf("greeting", "travel", "dining"), runBlocking { ApiTranslator.getPhraseGroups() }.map { it.cid })
        val phrases = runBlocking { ApiTranslator.getPhrasebook("greeting", "zh", "en") }.getOrThrow()
        assertEquals("你好" to "Hello", phrases[0].source to phrases[0].target)
        val phrases7 = runBlocking { ApiTranslator.getPhrasebookV7("greeting", "zh", "en") }.getOrThrow()
        // The V7 phrasebook names its target field phraseTarget.
        assertEquals("你好" to "Hello", phrases7[0].source to phrases7[0].phraseTarget)
    }

    @Test
    fun anOfflinePackageTranslatesWithoutTheServer() {
        // the lists loaded at start-up tell which languages have offline packages
        FileTypes.failedItems.clear()
        ApiTranslator.stop()
        await { FileTypes.failedItems.isNotEmpty() }
        // Before the package is installed, verify reports the language as unusable.
        assertFalse(runBlocking { ApiTranslator.verify("zh") })
        ApiTranslator.authenticate("zh", ApiTranslator.createTranslateTask("zh"))
        // Waits until both conditions hold as the code reports them, then expects verify to pass.
        await { AppSettings.isOfflineInstalled("zh") && !ApiTranslator.isLanguageDownloaded("zh") }
        assertTrue(runBlocking { ApiTranslator.verify("zh") })
        AppSettings.isOfflineOpen = true
        // The offline switch is reset in finally, so later tests translate through the server
        // again.
        try {
            unreachable { assertEquals(listOf(TextTranslateResult("你好", "[en] 你好")), text(ApiTranslator, "你好")) }
        } finally {
            AppSettings.isOfflineOpen = false
        }
    }

    /**
     * A realtime session on recorded silence until a sentence ends, then [midway], until a sentence ends again; then
     * stopped. Gives back what the listener heard.
     */
    private fun realtime(translator: BaseRealtimeTranslator, midway: () -> Unit): List<String> {
        // The fake microphone returns the requested size untouched every 10 ms, so reads are paced
        // and the audio stays zero, which is silence.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return sizeInBytes
            }
        })
        // The listener writes to this list from its callbacks while the test thread counts it; a
        // copy-on-write list lets both proceed without locking.
        val heard = CopyOnWriteArrayList<String>()
        translator.listener = object : BaseRealtimeTranslator.TranslatorListener {
            override fun onStarted() { heard += "started" }
            override fun onVolumeChanged(volume: Double) {}
            // Final results get " ." appended, so finished sentences can be counted separately
            // from running ones.
            override fun onResult(text: String, translation: String, isFinal: Boolean) { heard += "$translation${if (isFinal) " ." else ""}" }
            override fun onDisconnected() { heard += "disconnected" }
            override fun onConnected() { heard += "connected" }
        }
        translator.start("zh", "en")
        await { heard.count { it.endsWith(" .") } == 1 }
        midway()
        await { heard.count { it.endsWith(" .") } == 2 }
        translator.stop()
        // Waiting for "disconnected" keeps this session from overlapping the next one.
        await { "disconnected" in heard }
        return heard
    }

    @Test
    fun realtimeSessionsGiveRunningAndFinishedSentences() {
        // the API's session takes a change of languages (the screen's language bar) midway
        val api = realtime(ApiRealtimeTranslator) {
            // Switches the target to jp midway; the test later expects at least one result tagged
            // "[jp]".
            ApiRealtimeTranslator.setLanguages("zh", "jp")
            ApiRealtimeTranslator.sendMessage(ApiRealtimeTranslator.providerName)
        }
        val baidu = realtime(BaiduRealtimeTranslator) {}
        for (heard in listOf(api, baidu)) {
            // take(2).distinct() only equals this list if the first two events are exactly
            // connected, then started.
            assertEquals(listOf("connected", "started"), heard.take(2).distinct())
            assertTrue(heard.any { it.startsWith("[en] [speech") && !it.endsWith(" .") })
            // The second finished sentence covers two seconds of recorded audio.
            assertTrue(heard.any { it == "[en] [speech 2.0 s] ." })
            assertEquals("disconnected", heard.last())
        }
        assertTrue(api.any { it.startsWith("[jp] [speech") })
    }

    /** Stops the server for [block], as when it can't be reached; then starts it again on its port. */
    private fun unreachable(block: () -> Unit) {
        val port = LocalServer.address.substringAfterLast(':').toInt()
        LocalServer.stop()
        try {
            block()
        } finally {
            LocalServer.start(port)
        }
    }

    @Test
    fun apiFailuresReachTheCaller() {
        // The API's moderation refuses 赌博 before translating it.
        assertEquals("refused", text(ApiTranslator, "赌博"))
        // answers with a code other than 200
        assertEquals("failed", text(ApiTranslator, " "))
        assertEquals("failed", speech(ApiTranslator, wav(0)))
        assertEquals("failed", tts(ApiTranslator, " "))
        // an HTTP error status
        assertEquals("failed", picture(ApiTranslator, txt()))
        unreachable {
            assertEquals("failed", document(ApiTranslator, txt()))
            // the moderation check can't answer either, and counts as a refusal
            assertEquals("refused", text(ApiTranslator, "你好"))
        }
    }

    @Test
    fun baiduFailuresReachTheCaller() {
        // Baidu has no refusal path here, so the same input ends in "failed".
        assertEquals("failed", text(BaiduTranslator, "赌博"))
        // Baidu's error answers carry no result
        assertEquals("failed", text(BaiduTranslator, " "))
        val silence = wav(0)
        assertEquals("failed", speech(BaiduTranslator, silence))
        // After the failed job on the header-only WAV, the input file is expected to be gone.
        assertFalse(silence.exists())
        assertEquals("failed", picture(BaiduTranslator, txt()))
        assertEquals("failed", tts(BaiduTranslator, " "))
        unreachable {
            // With the server stopped, the document upload cannot connect and must report
            // "failed".
            assertEquals("failed", document(BaiduTranslator, txt()))
        }
    }
}
