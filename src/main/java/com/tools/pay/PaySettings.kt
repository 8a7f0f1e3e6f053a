package com.tools.pay

import android.content.Context
import android.content.SharedPreferences

/** What the pay SDK keeps between runs: the token and the last user state the server gave. */
internal object PaySettings {
    fun prefs(): SharedPreferences = PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE)

    var token: String?
        get() = prefs().getString("token", null)
        set(value) = prefs().edit().putString("token", value).apply()

    var userName: String?
        get() = prefs().getString("user_name", null)
        set(value) = prefs().edit().putString("user_name", value).apply()

    var isVip: Boolean
        get() = prefs().getBoolean("is_vip", false)
        set(value) = prefs().edit().putBoolean("is_vip", value).apply()

    var hasPhone: Boolean
        get() = prefs().getBoolean("has_phone", false)
        set(value) = prefs().edit().putBoolean("has_phone", value).apply()

    var isFirstOpen: Boolean
        get() = prefs().getBoolean("first_open", true)
        set(value) = prefs().edit().putBoolean("first_open", value).apply()

    /** A visitor has no user name; a logged-in user has one. */
    val loggedIn: Boolean
        get() = !userName.isNullOrBlank()

    fun setSubscribed(subscribed: Boolean) {
        prefs().edit().putBoolean("subscribed", subscribed).apply()
    }
}
