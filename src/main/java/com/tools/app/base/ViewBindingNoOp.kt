/*
 * A binding callback that does nothing with the binding it receives.
 */
package com.tools.app.base

import androidx.viewbinding.ViewBinding

object ViewBindingNoOp : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
    }
}
