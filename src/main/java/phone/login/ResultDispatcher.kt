package phone.login

import phonelogin.ui.CoroutineCallbacks

internal class ResultDispatcher(private val holder: CoroutineCallbacks) {
    /**
     * Yields null when onSuccess is unset, so onFinish is skipped.
     */
    suspend operator fun invoke(): Any? = holder.onSuccess?.invoke()
}
