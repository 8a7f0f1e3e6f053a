/*
 * One Gson instance, built once and shared by the SDK's JSON code.
 */
package com.tools.pay

import com.google.gson.Gson

object GsonHolder {
    private val gson = Gson()

    fun get(): Gson = gson
}
