package com.tools.app.ui

import app.report.ad.LifecycleResumeObserver
import app.report.ad.ReportPrefs
import com.`fun`.report.sdk.EventStore
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.await
import com.tools.app.common.AppSettings
import com.tools.app.common.isPaidUser
import localserver.LocalServer
import localserver.ReportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The report SDK as the app starts it after the privacy consent, against the local report server. */
@RunWith(RobolectricTestRunner::class)
class ReportSdkTest {
    private var mark = 0
    private val screens = mutableListOf<ActivityController<SplashActivity>>()

    @Before
    fun consentGiven() {
        System.setProperty("app.server", LocalServer.start())
        mark = ReportRoutes.events.size
        AppSettings.isPrivacyAccepted = true
        App.instance.startup()
    }

    @After
    fun closeScreens() {
        for (screen in screens) runCatching { screen.pause().stop().destroy() }
    }

    private fun received(name: String) = ReportRoutes.events.drop(mark).filter { it.name == name }

    private fun openSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().also { screens.add(it) }

    @Test
    fun startUpLoadsTheConfigsAndStartsAppLogWhenJinitSaysSo() {
        // /ibu is stored (no ad attribution: not a paid user), /einit names no event to wait for, so /jinit is
        // asked, which starts AppLog.
        await { received("xh_is_ibu").isNotEmpty() && received("applog_init").isNotEmpty() }
        assertFalse(FunReportSdk.getInstance().isPaidUser())
        assertFalse(isPaidUser)
        val prefs = ReportPrefs.getPrefs()
        assertEquals("""{"result":1,"iss":0}""", prefs.getString("key_ibu_config", null))
        assertTrue(prefs.getString("key_applog_config", null)!!.contains("\"code\":1"))
        val query = received("applog_init").first().query
        assertEquals(App.instance.packageName, query["app"])
        assertEquals("android", query["plat"])
    }

    @Test
    fun aFailedConfigFetchIsTriedAgainAsCoded() {
        await { received("applog_init").isNotEmpty() }
        openSplash()
        val prefs = ReportPrefs.getPrefs()
        prefs.edit().remove("key_applog_config").apply()
        // /jinit is asked while the server can't be reached.
        val port = LocalServer.address.substringAfterLast(':').toInt()
        LocalServer.stop()
        LifecycleResumeObserver.INSTANCE.schedulePoll(0)
        await { ShadowLog.getLogsForTag("FunReportSdk").any { it.msg.startsWith("AppLogLoader fetch failed") } }
        LocalServer.start(port)
        mark = ReportRoutes.events.size

        // The first failures are tried again after 1 s.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        Thread.sleep(200)
        assertTrue(received("applog_init").isEmpty())
        await { received("applog_init").isNotEmpty() }
        assertEquals(0, prefs.getInt("key_event_count_AppLogLoader", 0))
    }

    @Test
    fun theHeartbeatGoesOnceADay() {
        openSplash()
        openSplash()
        await { received("xh_heartbeat").size == 1 }
        // The day turns: the last heartbeat was a day ago.
        val dayAgo = System.currentTimeMillis() - Duration.ofDays(1).toMillis()
        ReportPrefs.getPrefs().edit().putLong("key_heartbeat_trigger_time", dayAgo).apply()
        openSplash()
        await { received("xh_heartbeat").size == 2 }
        // What the SDK still had to send is sent.
        val sent = CountDownLatch(1)
        EventStore.handler.post { sent.countDown() }
        sent.await(10, TimeUnit.SECONDS)
        assertEquals(2, received("xh_heartbeat").size)
    }
}
