// Stand-in for the carrier one-key login SDK (a sign-in service that needs a SIM and the carrier's network).
package com.mobile.auth.gatewayauth

/** Gets the SDK's answers as TokenRet JSON. */
interface TokenResultListener {
    fun onTokenSuccess(ret: String)
    fun onTokenFailed(ret: String)
}

/** Gets the answer of accelerateLoginPage: the carrier, or the carrier and the error. */
interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String)
    fun onTokenFailed(vendor: String, ret: String)
}

/** Clicks on the SDK's own controls of the login page, by code, with their JSON details. */
interface AuthUIControlClickListener {
    fun onClick(code: String, context: android.content.Context, json: String?)
}

/** A click on a view the app added to the SDK's pages. */
interface CustomInterface {
    fun onClick(context: android.content.Context)
}
