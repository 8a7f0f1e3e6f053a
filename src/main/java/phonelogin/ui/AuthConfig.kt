package phonelogin.ui

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** The one-key login page of one login attempt: which entries it offers and what its clicks do. */
class AuthConfig(activity: Activity?, authHelper: PhoneNumberAuthHelper?) : BaseAuthPage(activity, authHelper) {
    fun configure() {
        authHelper?.setUIClickListener(AuthUiClickHandler(this))
    }

    /** Opens an agreement linked on the page. */
    fun openAgreement(url: String, name: String) {
        activity?.startActivity(
            Intent(activity, PhoneLoginWebClientActivity::class.java).putExtra("url", url).putExtra("title", name)
        )
    }
}
