package phonelogin.ui

/** A mainland China mobile number: 11 digits starting with 13 to 19. */
object PhoneValidator {
    fun isValid(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
