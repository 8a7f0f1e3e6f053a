package phonelogin.ui

import phone.login.ParamsValueLambda

/** The login config's key (PhoneLoginHelper.params.key()), read once on first use. */
object DeviceParams {
    val lazyKey: Lazy<Any?> = lazy(ParamsValueLambda.provider1)
}
