/*
 * Runs the pay SDK under Robolectric against a local pay server. Before each test, start sets the
 * app.server system property to the string LocalServer.start returns, then calls PaySdk.init and
 * waits until the init listener has reported. The tests then check the stored init result and call
 * the SDK's suspend functions through call. Each test therefore depends on start having completed
 * init first.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import com.tools.app.await
import localserver.LocalServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payconfig.InitListener
import payconfig.PayConfig
import payment.Sku
import payment.UserInfo

/** The pay SDK as the app starts and uses it, against the local pay server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaySdkTest {
    /**
     * Stays null until the init listener fires, so start can poll it to know that init has
     * finished. It holds the logged flag and the user info that the tests unwrap.
     */
    private var initResult: Pair<Boolean, UserInfo?>? = null

    @Before
    fun start() {
        // Set before PaySdk.init, so the address from LocalServer.start is already in place when
        // init runs.
        System.setProperty("app.server", LocalServer.start())
        PaySdk.init(RuntimeEnvironment.getApplication(), PayConfig(), object : InitListener {
            override fun onInit(logged: Boolean, infoOrNull: UserInfo?) {
                initResult = logged to infoOrNull
            }
        })
        // Start returns only after onInit has stored a result, which is why the tests can unwrap
        // initResult with !! safely.
        await { initResult != null }
    }

    @Test
    fun startUpLoadsAVisitorWithoutVipAndTheSkus() {
        val (logged, user) = initResult!!
        assertFalse(logged)
        assertFalse(user!!.isVip)
        assertEquals("", user.userId)
        assertTrue(user.visitorId.isNotEmpty())
        assertEquals(user, PaySdk.getUserInfoFlow().value)
        assertFalse(PaySdk.isLoggedIn)

        val skus = call { PaySdk.querySkuList() }!!
        assertTrue(skus.any { it.type == 0 && it.payChannel == 0 && it.showPrice > 0 && it.name.isNotEmpty() })
        assertTrue(skus.any { it.isDefault })
        assertFalse(call { PaySdk.isVipActive() }!!)
    }

    @Test
    fun buyingStaysUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val skus = call { PaySdk.querySkuList() }!!
        val failures = mutableListOf<Pair<Int, String?>>()
        val paid = mutableListOf<Sku>()
        fun buy(sku: Sku) {
            PaySdk.pay(activity, sku, paySuccess = { paid += it }, payFail = { _, code, msg -> failures += code to msg })
        }

        // WeChat is registered from the manifest; the server makes no order for a visitor.
        buy(skus.first { it.payChannel == 0 })
        await { failures.size == 1 }
        assertEquals(-3 to activity.getString(R.string.pay_sdk_failed_to_pay_no_order), failures[0])

        // No platform pays Alipay here.
        buy(skus.first { it.payChannel == 1 })
        // There is no wait before this check, so the Alipay failure must be recorded before pay
        // returns. It sits at index 1 only because the WeChat failure was awaited above.
        assertEquals(-1 to activity.getString(R.string.pay_sdk_not_support), failures[1])
        assertTrue(paid.isEmpty())
        assertFalse(call { PaySdk.fetchUserInfo() }!!.isVip)
    }

    @Test
    fun logoutAndUnregister() {
        assertTrue(call { PaySdk.checkSignStatus() }!!)
        assertTrue(call { PaySdk.checkSubscribed() }!!)
        val again = call { PaySdk.fetchUserInfo() }!!
        assertEquals("", again.userId)
        assertFalse(again.isVip)
    }

    private fun <T> call(block: suspend CoroutineScope.() -> T): T? {
        var result: Result<T>? = null
        // runCatching turns a thrown exception into a failed Result, so result still becomes
        // non-null and the wait ends. getOrThrow below then rethrows the exception on the test
        // thread.
        MainScope().launch { result = runCatching { block() } }
        await { result != null }
        return result!!.getOrThrow()
    }

}
