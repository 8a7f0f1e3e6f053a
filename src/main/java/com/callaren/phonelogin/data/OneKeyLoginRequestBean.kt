package com.callaren.phonelogin.data

/** The body of every login server request; each call fills what it sends. */
class OneKeyLoginRequestBean : Bean {
    var phoneNumber: String? = null
    var verifyCode: String? = null
    var accessToken: String? = null
}
