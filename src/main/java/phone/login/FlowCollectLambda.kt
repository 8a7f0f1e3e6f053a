/*
 * Builds a flow of integers from CountdownSourceLambda, seeded with state, and collects it into
 * collector. Before the first item, onRetry runs with the caller's scope. When the flow ends for
 * any reason, onComplete runs. Errors from upstream are logged and swallowed.
 */
package phone.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import phonelogin.ui.IntCollector

internal class FlowCollectLambda(
    private val state: Int,
    private val onRetry: (CoroutineScope) -> Unit,
    private val onComplete: () -> Unit,
    private val collector: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sourceFlow = flow(CountdownSourceLambda(state))
        val countdownFlow = sourceFlow.onStart(CountdownActionLambda(onRetry, scope))
        val completionFlow = countdownFlow.onCompletion(OnCompletionCallbackLambda(onComplete))
        // catch sits after onCompletion, so onComplete has already run when a failure reaches the
        // logger, and collection then ends normally.
        val errorFlow = completionFlow.catch(LogVerifyErrorLambda())
        errorFlow.collect(IntCollector(collector))
    }
}
