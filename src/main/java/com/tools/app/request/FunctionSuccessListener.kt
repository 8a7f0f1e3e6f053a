package com.tools.app.request

import m6.g_2

/**
 * Adapts a lambda to g_2. Data is passed on unchanged, including null.
 */
internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : g_2<Any?> {
    override fun onSuccess(data: Any?) {
        function.invoke(data)
    }
}
