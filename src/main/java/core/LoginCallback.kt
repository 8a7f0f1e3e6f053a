package core

/** Takes a WeChat authorisation code as it is, for callers that exchange it themselves. */
interface LoginCallback {
    fun onSuccess(code: String)
}
