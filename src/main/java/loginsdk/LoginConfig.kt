package loginsdk

/**
 * Who is logging in, sent to the login server with every request: the app's package and type, its
 * version, channel and language, and the device's token (tk), which the pay server knows too.
 */
class LoginConfig(
    private val packageName: String,
    private val appType: Int,
    private val version: String,
    private val channel: String,
    private val tk: String,
    private val language: String,
) {
    fun firstParam(): String = packageName
    fun secondParam(): String = appType.toString()
    fun thirdParam(): String = version
    fun fourthParam(): String = channel
    fun key(): String = tk
    fun language(): String = language
}
