package phonelogin.ui

import com.mobile.auth.gatewayauth.PreLoginResultListener

/** Logs whether the carrier's login page could be prepared ahead of time. */
class PreLoginResultHandler : PreLoginResultListener {
    override fun onTokenSuccess(vendor: String) {
        PhoneLoginLogger.logInfo("accelerateLoginPage success: $vendor")
    }

    override fun onTokenFailed(vendor: String, ret: String) {
        PhoneLoginLogger.logError("PhoneLoginHelper", "accelerateLoginPage failed: $vendor $ret")
    }
}
