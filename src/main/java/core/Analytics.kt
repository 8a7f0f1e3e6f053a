package core

import com.tools.pay.PaySdk
import com.tools.pay.entity.ClickParam

/** The pay SDK's own events (pay_suc, pay_wx_*, touches), sent to the event server. */
object Analytics {
    fun onEvent(event: String) {
        PaySdk.reportEvent(ClickParam(event))
    }
}
