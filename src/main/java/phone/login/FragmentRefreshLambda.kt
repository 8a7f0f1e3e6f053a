/*
 * Holds a lambda that marks the agree view selected, when the binding exists, and then submits the
 * phone login.
 */
package phone.login

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class FragmentRefreshLambda(private val fragment: PlPhoneInputFrag) {
    val invoke: () -> Unit = {
        fragment.binding?.multipleIvAgree?.isSelected = true
        fragment.submitPhoneLogin()
    }
}
