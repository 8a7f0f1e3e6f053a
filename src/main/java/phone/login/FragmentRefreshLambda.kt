package phone.login

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import phonelogin.ui.privacyCheck

class FragmentRefreshLambda(private val fragment: PlPhoneInputFrag) {
    /**
     * Selects the privacy check before submitting; if binding is null only the submit runs.
     */
    val invoke: () -> Unit = {
        fragment.binding?.privacyCheck?.isSelected = true
        fragment.submitPhoneLogin()
    }
}
