/*
 * Sends the one-key login token request through the given API. It passes the first and second
 * values from PhoneLoginHelper.params, the platform name android, the fixed number 7 and the
 * request body, and returns the server's result.
 */
package phone.login

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import api.VerifyApi

internal class RequestTokenSuspend(
    private val api: VerifyApi,
    private val request: OneKeyLoginRequestBean
) : suspend () -> OneKeyLoginResultBean {
    override suspend operator fun invoke(): OneKeyLoginResultBean {
        return api.requestToken(
            PhoneLoginHelper.params.firstParam(),
            PhoneLoginHelper.params.secondParam(),
            "android",
            7,
            request
        )
    }
}
