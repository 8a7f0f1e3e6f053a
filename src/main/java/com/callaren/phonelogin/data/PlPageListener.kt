package com.callaren.phonelogin.data

/** A login page that closes when the login flow ends (PhoneLoginHelper.closeLoginPage). */
interface PlPageListener {
    fun onListener()
}
