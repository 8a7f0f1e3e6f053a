// Stand-in for the carrier one-key login SDK (a sign-in service that needs a SIM and the carrier's network).
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * One-key login gets the phone number from the carrier's network. This machine has no SIM and no
 * carrier, so every check and every token request fails (code [NO_CARRIER]) on the main thread, as
 * the SDK answers, and the app falls back to its SMS login. No login page is ever shown.
 */
class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    class Reporter {
        var loggerEnable = false
            private set

        fun setLoggerEnable(enable: Boolean) {
            loggerEnable = enable
        }
    }

    val reporter = Reporter()
    var sdkInfo: String? = null
        private set
    var uiClickListener: AuthUIControlClickListener? = null
        private set

    fun setAuthSDKInfo(info: String) {
        sdkInfo = info
    }

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setUIClickListener(listener: AuthUIControlClickListener) {
        uiClickListener = listener
    }

    fun checkEnvAvailable(type: Int) {
        fail(listener, "checkEnvAvailable($type)")
    }

    fun getLoginToken(context: Context?, timeout: Int) {
        fail(listener, "getLoginToken")
    }

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        main.post { listener.onTokenFailed("", failure("accelerateLoginPage")) }
    }

    fun quitLoginPage() {}

    fun hideLoginLoading() {}

    fun quitPrivacyPage() {}

    private fun fail(listener: TokenResultListener?, what: String) {
        main.post { listener?.onTokenFailed(failure(what)) }
    }

    private fun failure(what: String) = TokenRet(NO_CARRIER, "$what: no SIM or carrier network for one-key login").toJson()

    companion object {
        const val NO_CARRIER = "-1"
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}
