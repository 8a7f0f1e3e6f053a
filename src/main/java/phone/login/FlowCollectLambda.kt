package phone.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.e_2
import phonelogin.ui.IntCollector

internal class FlowCollectLambda(
    private val state: Int,
    private val onRetry: (CoroutineScope) -> Unit,
    private val onComplete: () -> Unit,
    private val collector: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sourceFlow = e_2.x(CountdownSourceLambda(state))
        // onRetry receives the collecting scope, so its work runs in the coroutine doing the
        // collecting.
        val countdownFlow = e_2.F(sourceFlow, CountdownActionLambda(onRetry, scope))
        val completionFlow = e_2.D(countdownFlow, OnCompletionCallbackLambda(onComplete))
        val errorFlow = e_2.f(completionFlow, LogVerifyErrorLambda())
        // Stages wrap in order: source, countdown action, completion callback, then error logging.
        errorFlow.collect(IntCollector(collector))
    }
}
