package payment

/** Whether a pay channel can take payments now: status 1 means ready. */
data class PayStatus(val status: Int = 0)
