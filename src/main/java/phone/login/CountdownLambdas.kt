package phone.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Emits the countdown from [start] to 0. */
internal class CountdownSourceLambda(private val start: Int) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        CountdownEmitter(start).emitCountdown(collector)
    }
}

/** Runs [onStart] with the collecting scope before the countdown starts. */
internal class CountdownActionLambda(
    private val onStart: (CoroutineScope) -> Unit,
    private val scope: CoroutineScope,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        onStart(scope)
    }
}
