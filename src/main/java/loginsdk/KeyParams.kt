package loginsdk

/** The one-key login SDK's secret, and whether the sandbox login server is used. */
class KeyParams(val secretKey: String, val isDebug: Boolean)
