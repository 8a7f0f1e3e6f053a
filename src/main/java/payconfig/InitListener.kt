package payconfig

import payment.UserInfo

/** Told once PaySdk.init has loaded the user: whether someone is logged in, and the user if loaded. */
interface InitListener {
    fun onInit(logged: Boolean, infoOrNull: UserInfo?)
}
