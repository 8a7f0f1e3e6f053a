package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Each call returns the second value from PhoneLoginHelper.params.
 */
internal object SecondParamLambda : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.secondParam()
}
