package loginsdk

/**
 * What the login pages tell the app. type is where it happened: "one_key_login" (the carrier's
 * page) or "sms_login" (the SMS code pages).
 */
abstract class PhoneLoginListener {
    /** The SMS pages opened; openType is how ("dire_open", "one_login_open"). */
    open fun onOpenType(openType: String) {}

    open fun onLoginPageShown() {}

    open fun onVerifyPageShow() {}

    /** An SMS code was sent. */
    open fun onVerifySuccess() {}

    open fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String) {}

    /** The carrier's page could not be shown. */
    open fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {}

    open fun onHuaweiLogin(type: String) {}

    open fun onHonorLogin(type: String) {}

    open fun onAliPayLogin(type: String) {}

    open fun onWeChatLogin(type: String) {}

    open fun onLoginSuccess(type: String) {}

    open fun onLoginFail(type: String, code: String, reason: String, msg: String) {}

    open fun onUserClose(type: String) {}
}
