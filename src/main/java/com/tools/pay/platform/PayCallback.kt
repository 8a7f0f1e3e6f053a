/*
 * Reports a payment result; failures carry an integer code and an optional message.
 */
package com.tools.pay.platform

interface PayCallback {
    fun onSuccess()
    fun onFail(code: Int, msg: String? = null)
}
