/*
 * Emits start+1 values, for example 3,2,1,0 over about four seconds; a negative start emits
 * nothing.
 */
package phone.login

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从开始值递减到0，每次等待1秒后发射当前值
 */
class CountdownEmitter(private val start: Int) {

    suspend fun emitCountdown(collector: FlowCollector<Int>) {
        for (i in start downTo 0) {
            delay(1000)
            collector.emit(i)
        }
    }
}
