/*
 * Lets a plain (Int) -> Unit lambda act as a Flow collector.
 */
package phonelogin.ui

import kotlinx.coroutines.flow.FlowCollector

class IntCollector(val action: (Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        action(value)
    }
}
