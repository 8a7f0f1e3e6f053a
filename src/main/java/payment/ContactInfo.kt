package payment

/** Where users reach support, per store; the fallbacks are used when a contact is unset. */
data class ContactInfo(
    val contact: String? = null,
    val contactFallback: String? = null,
    val huaweiContact: String? = null,
    val huaweiContactFallback: String? = null,
    val honorContact: String? = null,
    val honorContactFallback: String? = null,
)
