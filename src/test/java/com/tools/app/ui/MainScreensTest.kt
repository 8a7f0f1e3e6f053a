package com.tools.app.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.ui.dialog.MeDialog
import localserver.LocalServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Every main screen of the skins other than the shipped one opens when hosted, with what it opens
 * from itself: the settings panel of the single-page screens and the home and me tabs of the tabbed
 * ones.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("app.server", LocalServer.start())
        }
    }

    /** The main screens come after the privacy consent, which starts the app's services. */
    @Before
    fun consentGiven() {
        AppSettings.isPrivacyAccepted = true
        App.instance.startup()
    }

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Main").commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.javaClass.simpleName, fragment.isResumed)
        assertNotNull(fragment.view)
        return fragment
    }

    private fun tab(fragment: Fragment, tag: String) =
        (fragment.requireView().findViewById<ViewGroup>(R.id.tab_layout)).findViewWithTag<View>(tag)

    @Test
    fun eachMainScreenOpens() {
        for (fragment in listOf(MainFragment(), MainFragment2(), MainFragment3(), MainFragment4())) {
            host(fragment)
        }

        val single = host(MainFragment3())
        single.requireView().findViewById<View>(R.id.setting).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MeDialog)

        val tabs5 = host(MainFragment5())
        assertTrue(tabs5.childFragmentManager.findFragmentByTag("HOME") is HomeFragment)
        tab(tabs5, "ME").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs5.childFragmentManager.findFragmentByTag("ME") is MeFragment)

        val tabs6 = host(MainFragment6())
        assertTrue(tabs6.childFragmentManager.findFragmentByTag("HOME") is HomeFragment6)
        tab(tabs6, "ME").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs6.childFragmentManager.findFragmentByTag("ME") is MeFragment)
    }
}
