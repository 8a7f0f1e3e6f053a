/*
 * Each invocation runs the stored non-suspending block with the stored scope as its receiver.
 */
package phone.login

import kotlinx.coroutines.CoroutineScope

class FlowBlockInvoker(
    private val block: CoroutineScope.() -> Unit,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        with(scope) {
            block()
        }
    }
}
