package com.tools.app.request

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a lambda to OnSuccessListener. Data is passed on unchanged, including null.
 */
internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(data: Any?) {
        function.invoke(data)
    }
}
