package phonelogin.ui

// The phone page's views under the names the watcher and the consent dialog read them by.
val PlFragInputPhoneBinding.loginButton get() = btnGetPhone
val PlFragInputPhoneBinding.privacyCheck get() = multipleIvAgree
