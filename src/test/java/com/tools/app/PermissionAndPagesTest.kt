/*
 * Tests WebViewActivity. openUrl starts the page with its title and address as extras, and the
 * page shows that title. The record-audio check asks for the permission, shows a dialog after a
 * refusal, and returns true once the permission is granted. setUp runs App2.setup and
 * MMKV.initialize before each test. openPage builds the activity with the same extras that openUrl
 * puts in.
 */
package com.tools.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionAndPagesTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        App2.setup(app)
        MMKV.initialize(app)
    }

    private fun openPage() = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_TITLE, "隐私政策")
            .putExtra(WebViewActivity.EXTRA_URL, "https://www.example.com/privacy.html")
    ).setup().get()

    @Test
    fun aWebPageOpensUnderItsTitle() {
        WebViewActivity.openUrl(RuntimeEnvironment.getApplication(), "隐私政策", "https://www.example.com/privacy.html")
        // The application context started the activity, so the application's shadow holds the
        // intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://www.example.com/privacy.html", started.getStringExtra(WebViewActivity.EXTRA_URL))

        val page = openPage()
        assertEquals("隐私政策", page.title)
    }

    @Test
    fun recordPermissionIsAskedAndAFinalRefusalPointsToSettings() {
        val page = openPage()
        // The check returns false and queues a request, which is recorded only after the main
        // looper idles.
        assertFalse(page.hasRecordAudioPermission())
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())

        // Refused with "don't ask again": the settings dialog shows.
        val fragment = page.supportFragmentManager.findFragmentByTag("permission_request")!!
        // The request is handled by the fragment tagged permission_request, and a denial is fed
        // straight to it.
        @Suppress("DEPRECATION")
        fragment.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // The dialog's content text must contain the word 录音.
        assertTrue(dialog.findViewById<TextView>(com.bxg.goldtrans.k1.R.id.content).text.contains("录音"))

        // Once granted, no question is asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With the permission granted through the application's shadow, the same check now returns
        // true.
        assertTrue(page.hasRecordAudioPermission())
    }
}
