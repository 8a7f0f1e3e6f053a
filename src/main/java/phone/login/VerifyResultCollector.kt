/*
 * Runs ResultDispatcher on the given coroutine context and passes a non-null result to the
 * holder's onFinish; a null result skips onFinish.
 */
package phone.login

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import phonelogin.ui.CoroutineCallbacks

internal class VerifyResultCollector(
    private val context: CoroutineContext,
    private val holder: CoroutineCallbacks,
) {
    suspend fun collect() {
        val result = withContext(context) {
            ResultDispatcher(holder).invoke()
        }
        if (result != null) holder.onFinish?.invoke(result)
    }
}
