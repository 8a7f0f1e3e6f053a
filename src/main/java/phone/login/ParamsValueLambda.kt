/*
 * Calls PhoneLoginHelper.params.key() each time provider1 is invoked and returns the result as
 * Any?.
 */
package phone.login

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsValueLambda {
    val provider1: () -> Any? = {
        PhoneLoginHelper.params.key()
    }
}
