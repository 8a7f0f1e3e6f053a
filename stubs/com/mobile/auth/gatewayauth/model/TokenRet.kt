// Stand-in for the carrier one-key login SDK (a sign-in service that needs a SIM and the carrier's network).
package com.mobile.auth.gatewayauth.model

import com.google.gson.Gson

/** The SDK's answer: a code, its message and, on success, the login token. */
class TokenRet(var code: String? = null, var msg: String? = null, var token: String? = null) {
    fun toJson(): String = Gson().toJson(this)

    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = Gson().fromJson(json, TokenRet::class.java)
    }
}
