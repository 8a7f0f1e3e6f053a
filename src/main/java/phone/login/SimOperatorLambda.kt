/*
 * Returns the SIM operator string from the application's TelephonyManager. If reading it throws,
 * the string 0 is returned instead.
 */
package phone.login

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import phonelogin.ui.NetworkStateMonitor

internal object SimOperatorLambda : () -> String {
    override fun invoke(): String {
        // Creates the lazily held monitor instance
        NetworkStateMonitor.lazyHolder.value
        var _simOperator: String
        // The cast is done outside the try, so only the simOperator read falls back to 0.
        val manager = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            _simOperator = manager.simOperator
        } catch (e: Exception) {
            _simOperator = "0"
        }
        return _simOperator
    }
}
