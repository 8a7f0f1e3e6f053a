package loginsdk

/** The pages the login screens link: the user agreement (protocol) and the privacy policy. */
class AgreementUrls(private val protocolUrl: String, private val privacyUrl: String) {
    fun protocolUrl(): String = protocolUrl
    fun privacyUrl(): String = privacyUrl
}
