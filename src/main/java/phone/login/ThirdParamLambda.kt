/*
 * Each call returns the third value from PhoneLoginHelper.params.
 */
package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

internal object ThirdParamLambda : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.thirdParam()
}
