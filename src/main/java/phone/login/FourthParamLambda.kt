/*
 * Each call returns the fourth value from PhoneLoginHelper.params.
 */
package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object FourthParamLambda : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.fourthParam()
}
