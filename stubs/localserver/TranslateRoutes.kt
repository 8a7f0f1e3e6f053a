package localserver

/**
 * The translation endpoints of the local server (stand-in for the app's own API, the moderation host and the Baidu
 * AI host): each answer is computed from the request, a plain visible transformation that names the target language.
 */
object TranslateRoutes : LocalServer.Routes {
    override fun register() {
    }
}
