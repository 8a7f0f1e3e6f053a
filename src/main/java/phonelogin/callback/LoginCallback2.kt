package phonelogin.callback

/** The Huawei login page: shown, and the user asked to log in. */
interface LoginCallback2 {
    fun onPageCreated()
    fun onLoginRequested()
}
