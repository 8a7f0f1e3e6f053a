package com.callaren.phonelogin

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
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
import java.time.Duration

/** Phone login as the app starts it: no carrier here, so the SMS pages take over, against the local login server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {

    @Test
    fun oneKeyFallsBackToSmsWhichAsksConsentThenSendsTheCode() {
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
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PhoneLoginHelper.startOneKeyLogin(host)
        idle()
        assertEquals(listOf("one_key_fail"), events)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        idle()
        val navHost = page.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val phonePage = navHost.childFragmentManager.fragments.single() as PlPhoneInputFrag
        val binding = phonePage.binding!!
        binding.etInputPhone.setText("1381234")
        assertFalse(binding.btnGetPhone.isEnabled)
        binding.etInputPhone.setText("13812345678")
        assertTrue(binding.btnGetPhone.isEnabled)

        // Without the agreement ticked, the code is sent only once the consent dialog is accepted.
        binding.btnGetPhone.performClick()
        val consent = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(consent.isShowing)
        assertEquals(1, events.size)
        consent.findViewById<View>(R.id.agree).performClick()
        assertTrue(binding.multipleIvAgree.isSelected)
        await { events.size > 1 }
        // The number goes out encrypted, and the app's key is a hidden string left blank, so the server gets none.
        assertEquals("sms_fail:400", events[1])
        assertEquals(app.getString(R.string.str_pl_verify_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(phonePage.isResumed)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

}
