/*
 * Base for startable, cancellable tasks that expose progress, a message, an untyped result and an
 * optional checked flag.
 */
package com.tools.app.request

abstract class ProgressTask {
    var progress = 0f
    var message = ""
    var result: Any? = null
    var checked: Boolean? = null
    abstract fun start()
    abstract fun cancel()
    open fun reset() {}
}
