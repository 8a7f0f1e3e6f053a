package auth

import payment.UserInfo

/** Follows a login through a pay platform (PaySdk.login): started, failed, or the logged-in user. */
interface AuthListener {
    fun onStart()
    fun onFail(code: Int, messageInfo: String, message: String)
    fun onSuccess(userInfo: UserInfo?)
}
