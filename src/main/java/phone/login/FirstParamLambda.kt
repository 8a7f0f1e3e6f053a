/*
 * Each call returns the first value from PhoneLoginHelper.params.
 */
package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object FirstParamLambda : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.firstParam()
}
