package phone.login

/** What runs when a page's closing animation ends. */
typealias AnimationEndCallback = () -> Unit
