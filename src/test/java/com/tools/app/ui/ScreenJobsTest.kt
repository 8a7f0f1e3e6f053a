package com.tools.app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.db.AppDatabase
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The classic skins' screen jobs, each opened as the app opens it (the callers' intent extras) and run
 * against the local server, as an unpaid user within the free quota.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            LocalServer.forApp()
        }
    }

    @Before
    fun consentGiven() {
        AppSettings.isPrivacyAccepted = true
        App.instance.startup()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    private fun Activity.own(id: Int): View {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map(root::getChildAt).first { it.id == id }
    }

    private fun intent(cls: Class<*>, vararg extras: Pair<String, Any?>) = Intent(App.instance, cls).apply {
        for ((k, v) in extras) when (v) {
            is Int -> putExtra(k, v)
            is String -> putExtra(k, v)
            is java.io.Serializable -> putExtra(k, v)
        }
    }

    @Test
    fun textTypedIsTranslatedShownAndSavedToHistory() {
        // MainFragment2's input box: TranslateActivity.start(activity, 0, "").
        val screen = Robolectric.buildActivity(TranslateActivity::class.java,
            intent(TranslateActivity::class.java, "type" to 0, "text" to "")).setup()
        val activity = screen.get()
        activity.findViewById<EditText>(R.id.input).setText("早上好")
        activity.findViewById<View>(R.id.start_translate).performClick()
        // The history list's rows carry the same ids: the result is the screen's own view.
        val result = activity.own(R.id.to) as TextView
        await { result.text.isNotEmpty() }
        assertEquals("[en] 早上好", result.text.toString())
        screen.pause()
        val saved = AppDatabase.getDatabase().getTranslateDao().listPage(0)
        assertTrue(saved.any { it.source == "早上好" && it.target == "[en] 早上好" })
    }
}
