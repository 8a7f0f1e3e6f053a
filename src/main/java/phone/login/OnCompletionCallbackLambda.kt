/*
 * Adapts a plain callback to an onCompletion handler. It calls the callback whether the flow
 * finished normally, failed or was cancelled, and ignores the cause.
 */
package phone.login

import kotlinx.coroutines.flow.FlowCollector

internal class OnCompletionCallbackLambda(
    private val callback: () -> Unit
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Int>,
        cause: Throwable?
    ) {
        callback()
    }
}
