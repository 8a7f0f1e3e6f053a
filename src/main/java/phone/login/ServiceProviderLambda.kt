/*
 * Reads DeviceId.readImei() on each call; the result may be null.
 */
package phone.login

import phonelogin.ui.DeviceId

object ServiceProviderLambda {
    val provider: () -> String? = { DeviceId.readImei() }
}
