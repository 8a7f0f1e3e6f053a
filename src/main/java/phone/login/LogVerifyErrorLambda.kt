/*
 * Used as a flow error handler: it logs the error's message under the verify tag and falls back to
 * a fixed text when the message is null. It emits nothing and rethrows nothing.
 */
package phone.login

import kotlinx.coroutines.flow.FlowCollector
import phonelogin.ui.PhoneLoginLogger

internal class LogVerifyErrorLambda : suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, error: Throwable) {
        val message = error.message ?: "Unkown Error"
        PhoneLoginLogger.logError("verify", message)
    }
}
