package auth

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import loginsdk.OneKeyUiLayout
import phonelogin.ui.AuthConfig
import phonelogin.ui.LoadingDialog

/** The one-key login's state while the app runs. */
object AppContextHolder {
    var appContext: AuthConfig? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var tokenListener: TokenResultListener? = null
    var oneKeyUiLayout: OneKeyUiLayout? = null
    /** Set while a token request waits for its answer. */
    var tokenPending = false
    var loadingDialog: LoadingDialog? = null
    /** Whether the carrier's page was shown for the current request. */
    var oneKeyPageShown = false
    var token: String? = null
}
