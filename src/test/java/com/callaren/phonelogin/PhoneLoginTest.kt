/*
 * Drives phone login end to end under Robolectric. One-key login fails, PhoneLoginHelper starts
 * PlNoteLoginActivity, and the SMS pages run against LocalServer. The listener turns each callback
 * into a string in events, and the assertions check the order of these strings and which page is
 * shown. smsCodeSentBy captures System.out to read the code that the server prints. logInBySms
 * repeats the same steps, with the agreement ticked first, for other tests that need a completed
 * login.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.app.await
import localserver.LocalServer
import loginsdk.AgreementUrls
import loginsdk.KeyParams
import loginsdk.LoginConfig
import loginsdk.PhoneLoginListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import phonelogin.ui.PrivacyDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** Phone login as the app starts it: no carrier here, so the SMS pages take over, against the local login server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {

    @Test
    fun oneKeyFallsBackToSmsWhichAsksConsentSendsTheCodeAndLogsInWithIt() {
        // The value LocalServer.start() returns is stored as the app.server property before any
        // login call is made.
        System.setProperty("app.server", LocalServer.start())
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        PhoneLoginHelper.init(
            app, LoginConfig(app.packageName, 3, "1.0.2", "baidu", "tk-phone-login", "cn"), false,
            KeyParams("placeholder", false), AgreementUrls("https://example.com/terms", "https://example.com/privacy")
        )
        PhoneLoginHelper.setLoginCallBack(object : PhoneLoginListener() {
            override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {
                events += "one_key_fail"
            }

            override fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String) {
                events += "sms_fail:$code"
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                events += "login_fail:$code:$reason"
            }

            override fun onLoginSuccess(type: String) {
                events += "login:$type"
            }
        })
        // setup() takes the host through create, start and resume, so it can start other
        // activities.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PhoneLoginHelper.startOneKeyLogin(host)
        // Runs the main looper over 500 ms of virtual time. After it, the one-key failure has been
        // reported, as the next assertion shows.
        idle()
        assertEquals(listOf("one_key_fail"), events)
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the host and the activity is built by hand.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        idle()
        // The SMS pages are fragments of a NavHostFragment, and at first its child manager holds
        // only the phone input page.
        val navHost = page.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val phonePage = navHost.childFragmentManager.fragments.single() as PlPhoneInputFrag
        val binding = phonePage.binding!!
        // Seven digits keep the button disabled, and eleven digits (13812345678) enable it.
        binding.etInputPhone.setText("1381234")
        assertFalse(binding.btnGetPhone.isEnabled)
        binding.etInputPhone.setText("13812345678")
        assertTrue(binding.btnGetPhone.isEnabled)

        // Without the agreement ticked, the code is sent only once the consent dialog is accepted.
        binding.btnGetPhone.performClick()
        // events still holds only one_key_fail here, so no code has been requested while the
        // dialog is open.
        val consent = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(consent.isShowing)
        assertEquals(1, events.size)
        // Clicking agree ticks the agreement box and sends the code, and the server prints that
        // code.
        val code = smsCodeSentBy("13812345678") { consent.findViewById<View>(R.id.agree).performClick() }
        assertTrue(binding.multipleIvAgree.isSelected)
        // await pumps the looper until navigation has swapped the phone page for the verify page.
        await { navHost.childFragmentManager.fragments.singleOrNull() is PlVerifyInputFrag }
        assertEquals(app.getString(R.string.str_pl_verify_suc), ShadowToast.getTextOfLatestToast())

        // A wrong code is refused with the server's answer; the printed one logs in and closes the pages.
        val verify = (navHost.childFragmentManager.fragments.single() as PlVerifyInputFrag).binding!!
        // Adding one modulo a million and padding to six digits always gives a different code. For
        // example, 999999 becomes 000000.
        verify.etInputVerify.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        verify.btnGetSubmit.performClick()
        await { events.size > 1 }
        // The failure callback carries the server's code 400 and the reason wrong code.
        assertEquals("login_fail:400:wrong code", events[1])
        verify.etInputVerify.setText(code)
        verify.btnGetSubmit.performClick()
        // A successful login finishes the activity. The final list shows that the wrong code did
        // not end the flow.
        await { page.isFinishing }
        assertEquals(listOf("one_key_fail", "login_fail:400:wrong code", "login:sms_login"), events)
    }

    /**
     * Advances virtual time by 500 ms and runs every task that falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

/** Runs [send] and returns the code that the local server printed as the SMS to [phone]. */
fun smsCodeSentBy(phone: String, send: () -> Unit): String {
    // System.out is swapped for an autoflushing stream into a buffer, so each printed line lands
    // at once. The finally block puts the original stream back even if send or await throws.
    val out = System.out
    val printed = ByteArrayOutputStream()
    System.setOut(PrintStream(printed, true))
    try {
        send()
        // await fails after its default ten seconds if the line never appears.
        await { "SMS code for $phone is" in printed.toString() }
    } finally {
        System.setOut(out)
    }
    // The code is the six characters that follow the marker.
    return printed.toString().substringAfter("SMS code for $phone is ").take(6)
}

/** Logs in on the SMS pages that [starter] opened, with the agreement ticked and the code the server printed. */
fun logInBySms(starter: Activity, phone: String) {
    // Needs the starter to have just started the SMS login activity, whose intent is consumed
    // here.
    val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(starter).nextStartedActivity).setup().get()
    val pages = (page.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment).childFragmentManager
    val phonePage = (pages.fragments.single() as PlPhoneInputFrag).binding!!
    phonePage.etInputPhone.setText(phone)
    // The agreement is ticked first, so the get-code button sends at once with no consent dialog
    // in between.
    phonePage.multipleIvAgree.performClick()
    val code = smsCodeSentBy(phone) { phonePage.btnGetPhone.performClick() }
    await { pages.fragments.singleOrNull() is PlVerifyInputFrag }
    val verify = (pages.fragments.single() as PlVerifyInputFrag).binding!!
    verify.etInputVerify.setText(code)
    verify.btnGetSubmit.performClick()
    // Returns once the login page is finishing, which in the test above follows a successful
    // login.
    await { page.isFinishing }
}
