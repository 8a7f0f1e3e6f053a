/*
 * Runs the app's background jobs against real files and the local server. The jobs are PDF and
 * Word export, a file download, a photo taken once the camera preview reports ready, decoding of a
 * very wide image, and playback of a missing voice file. Jobs that report from other threads are
 * awaited with a single-count CountDownLatch and a ten-second limit, and main-thread work is run
 * by idling the main looper. setUp initialises App2 and MMKV before each test.
 */
package com.tools.app.common

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.camera.view.PreviewView
import com.tencent.mmkv.MMKV
import com.tools.app.App2
import com.tools.app.audio.AudioPlayer
import com.tools.app.EventKeys
import com.tools.app.WebViewActivity
import com.tools.app.flowbus.FlowBus
import localserver.LocalServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        App2.setup(app)
        MMKV.initialize(app)
    }

    @Test
    fun translationsExportAsPdfAndWord() {
        val exporter = DocumentExporter()
        val pdf = File(app.cacheDir, "out.pdf")
        exporter.savePdf(listOf("你好，世界", "Hello, world"), pdf.path)
        // A PDF begins with the bytes %PDF, so only the first four bytes are compared.
        assertEquals("%PDF", pdf.readBytes().copyOf(4).decodeToString())

        val doc = exporter.createWordDocument()
        exporter.addTextToWord(doc, "你好，世界")
        val path = exporter.saveWord(app, doc, File(app.cacheDir, "out.docx").path)
        // A .docx file is a zip archive. Its body text is in word/document.xml, where the Chinese
        // text must appear unchanged.
        ZipFile(path).use { zip ->
            val xml = zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().decodeToString()
            assertTrue(xml.contains("你好，世界"))
        }
    }

    @Test
    fun aTranslatedDocumentDownloadsAndAMissingOneFails() {
        LocalServer.start()
        val body = "translated document".toByteArray()
        val url = LocalServer.publish(body, "text/plain", "result.txt")
        val target = File(app.cacheDir, "result.txt")
        val results = mutableListOf<String>()
        // download blocks until either onSuccess or onFailed fires, and onProgress is ignored.
        fun download(from: String) {
            val done = CountDownLatch(1)
            FileUtils.downloadFile(from, target, object : FileUtils.Companion.DownloadCallback {
                override fun onProgress(progress: Double) {}
                override fun onSuccess(path: String) { results.add(path); done.countDown() }
                override fun onFailed() { results.add("failed"); done.countDown() }
            })
            // await returns false on timeout, so a callback that never comes fails the test
            // instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS))
        }
        download(url)
        // onSuccess reports the target's path, and the file holds exactly the published bytes.
        assertEquals(listOf(target.path), results)
        assertArrayEquals(body, target.readBytes())
        // Only the file name in the url changes, so the server is reached but has nothing
        // published under that name.
        download(url.replace("result.txt", "missing.txt"))
        assertEquals("failed", results.last())
    }

    @Test
    fun aPhotoIsTakenOnceThePreviewIsReady() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        var ready = false
        // The observer is registered before startPreview so that the CAMERA_READY post reaches it.
        FlowBus.observe<Any>(activity, EventKeys.CAMERA_READY) { ready = true }
        CameraHelper.instance.startPreview(activity, PreviewView(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready)

        var saved: Uri? = null
        // The result is checked after idling the main looper. The uri's path is decoded as a file,
        // and the photo must be 1280 pixels wide.
        CameraHelper.instance.takePicture(activity, object : CameraHelper.PhotoResultCallback {
            override fun onPhotoSaved(uri: Uri?, orientation: Int) { saved = uri }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(saved)
        val photo = BitmapFactory.decodeFile(saved!!.path)
        assertEquals(1280, photo.width)
    }

    @Test
    fun aDocumentThatCannotBeSavedFailsToDownload() {
        LocalServer.start()
        val url = LocalServer.publish("translated document".toByteArray(), "text/plain", "result.txt")
        // the folder it goes to is not there
        val target = File(app.cacheDir, "gone/result.txt")
        val done = CountDownLatch(1)
        var result = ""
        // The server has the file published, so the failure can only come from writing the target,
        // and it must still reach onFailed.
        FileUtils.downloadFile(url, target, object : FileUtils.Companion.DownloadCallback {
            override fun onProgress(progress: Double) {}
            override fun onSuccess(path: String) { result = path; done.countDown() }
            override fun onFailed() { result = "failed"; done.countDown() }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("failed", result)
    }

    @Test
    fun aLargePhotoIsDecodedWithinTheLimit() {
        val photo = File(app.cacheDir, "wide.png")
        // At 7000 pixels the image is far wider than 1500, so decodeSampledBitmap must scale it
        // down.
        ImageIO.write(BufferedImage(7000, 10, BufferedImage.TYPE_INT_RGB), "png", photo)
        val bitmap = FileUtils.decodeSampledBitmap(photo.path)!!
        assertTrue(bitmap.width <= 1500)
    }

    @Test
    fun aMissingVoiceRecordingEndsItsPlayback() {
        val finished = CountDownLatch(1)
        // A file that does not exist must still call the finish callback, and isPcmPlaying must be
        // false afterwards.
        AudioPlayer.playPcm(File(app.cacheDir, "missing.pcm").path) { finished.countDown() }
        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertFalse(AudioPlayer.isPcmPlaying)
    }
}
