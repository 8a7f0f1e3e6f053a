/*
 * Walks the launch path with Robolectric: the splash screen's two privacy dialogs, the handover to
 * MainActivity, and the purchase screen MainActivity starts for a user without VIP. Each test
 * begins with consent cleared and a fresh UserInfo in Data.settingsState, and consentStored sets
 * consent and runs startup for tests that begin past the dialogs. Dialogs are driven through
 * click, which taps a view in the latest dialog and then runs the main looper, and started
 * activities are read from Robolectric's shadows and built by hand, since nothing launches them.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bxg.goldtrans.k1.R
import com.tools.app.App
import com.tools.app.common.AppSettings
import com.tools.app.common.Data
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import com.tools.app.v7ui.activity.MainFragment7
import com.tools.app.v7ui.activity.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import payment.UserInfo
import java.util.concurrent.TimeUnit

/**
 * The start path as a user meets it: the launcher activity asks for privacy consent, then the main
 * screen opens, with the purchase screen first for a user without VIP. The README's start command
 * runs this class; it prints the screens it passes through.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Before
    fun noConsentYet() {
        // Consent is cleared before each test, so SplashActivity shows the privacy dialog unless a
        // test stores consent.
        AppSettings.isPrivacyAccepted = false
        // A fresh UserInfo replaces any user an earlier test set, such as the VIP one.
        Data.settingsState.value = UserInfo()
    }

    /** Consent given at an earlier launch: the app started its services when it was created. */
    private fun consentStored() {
        AppSettings.isPrivacyAccepted = true
        App.instance.startup()
    }

    private fun click(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // The looper is idled so the dialog swap or the start the tap posts has happened before
        // the next check.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Visible, non-blank text collected depth-first in child order; views that are neither a
     * TextView nor a ViewGroup give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun declineThenAcceptReachesTheMainScreenPastThePurchaseScreen() {
        // The launcher intent is resolved from the manifest, so this checks that SplashActivity is
        // the launch entry.
        val launcher = App.instance.packageManager.getLaunchIntentForPackage(App.instance.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("started: ${splash.javaClass.name}")
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        click(R.id.reject)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyStep2Dialog)
        // Accepting on the second dialog only leads back to the first one; consent is stored only
        // by accepting there.
        click(R.id.accept)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        assertFalse(AppSettings.isPrivacyAccepted)
        click(R.id.accept)
        assertTrue(AppSettings.isPrivacyAccepted)

        // One second of main-looper time lets the splash's delayed work run, after which it has
        // started MainActivity and is finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val mainIntent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        val purchaseIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchaseIntent.component?.className)
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, purchaseIntent).setup()
        println("started: ${purchase.get().javaClass.name}")
        val plans = purchase.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Up to 100 rounds of 50 ms, about five seconds, for the plans to load; each round idles
        // the main looper so results posted to it reach the adapter.
        for (i in 0 until 100) if ((plans.adapter?.itemCount ?: 0) == 0) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertTrue((plans.adapter?.itemCount ?: 0) > 0)
        // Main goes through pause and stop as the purchase screen covers it, back closes the
        // purchase screen, and main returns through restart, start and resume.
        main.pause().stop()
        purchase.get().onBackPressed()
        purchase.pause().stop().destroy()
        main.restart().start().resume()
        ShadowLooper.idleMainLooper()

        // After the purchase screen closes, the main screen holds a MainFragment7 under the tag
        // Main.
        val fragment = main.get().supportFragmentManager.findFragmentByTag("Main")
        assertTrue(fragment is MainFragment7)
        println("main screen: ${main.get().javaClass.name} showing ${fragment!!.javaClass.name}")
        texts(fragment.requireView()).forEach { println("  $it") }
    }

    @Test
    fun declineTwiceClosesTheSplashWithoutTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(R.id.reject)
        // The first reject opens the second dialog; rejecting there closes the splash.
        click(R.id.reject)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        assertFalse(AppSettings.isPrivacyAccepted)
        // Declining twice starts no activity at all.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun storedConsentGoesStraightOn() {
        consentStored()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With consent stored, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aVipUserIsNotShownThePurchaseScreen() {
        consentStored()
        Data.settingsState.value = UserInfo(userId = "u1", isVip = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // With isVip set, MainActivity starts nothing, so no purchase screen.
        assertNull(shadowOf(main.get()).nextStartedActivity)
        assertTrue(main.get().supportFragmentManager.findFragmentByTag("Main") is MainFragment7)
    }

    @Test
    fun aLoggedInUsersConsentOutlivesTheStart() {
        // commit writes the login record synchronously, so it is there when startup runs.
        App.instance.getSharedPreferences("base_library", Context.MODE_PRIVATE).edit()
            .putString("login_info", "{\"userId\":\"u1\"}").commit()
        consentStored()
        // Consent is still set after startup with a logged-in record present.
        assertTrue(AppSettings.isPrivacyAccepted)
    }
}
