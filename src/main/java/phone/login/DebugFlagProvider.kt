package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

/** Whether the login library logs: the logPrint given to PhoneLoginHelper.init. */
internal class DebugFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = PhoneLoginHelper.isLogPrint
}
