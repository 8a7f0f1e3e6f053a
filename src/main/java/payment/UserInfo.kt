package payment

/**
 * The pay server's user (GET /api/v1/user/info): a visitor until logged in (userId empty), VIP
 * until expireDate unless isForever.
 */
data class UserInfo(
    val userId: String = "",
    val visitorId: String = "",
    val userName: String? = null,
    val nickname: String? = null,
    val displayId: String = "",
    val avatar: String = "",
    val phone: String? = null,
    val token: String? = null,
    val isVip: Boolean = false,
    val isForever: Boolean = false,
    val expireDate: String = "",
    val isStopCommission: Int = 0,
)
