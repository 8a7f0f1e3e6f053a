/*
 * Hands the caller's continuation to holder.onSuccess; its return value becomes the result unless
 * it is COROUTINE_SUSPENDED, and the result is null at once when onSuccess is null.
 */
package phone.login

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import phonelogin.ui.CoroutineCallbacks

internal class ResultDispatcher(private val holder: CoroutineCallbacks) {
    suspend operator fun invoke(): Any? = suspendCoroutineUninterceptedOrReturn { holder.onSuccess?.invoke(it) }
}
