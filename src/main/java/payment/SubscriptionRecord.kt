package payment

/** One subscription of the user (GET /api/v1/user/subscribe/record); payChannel tells whose support answers it. */
data class SubscriptionRecord(
    val payOrderId: String = "",
    val skuName: String = "",
    val payChannel: Int = 0,
    val expireDate: String = "",
    val subscribed: Boolean = false,
)
