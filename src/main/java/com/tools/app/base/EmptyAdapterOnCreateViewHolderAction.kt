/*
 * A no-argument action that throws NullPointerException every time it is invoked.
 */
package com.tools.app.base

class EmptyAdapterOnCreateViewHolderAction(private val emptyAdapter: EmptyAdapter) :
    () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
