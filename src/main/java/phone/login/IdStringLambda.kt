/*
 * Produces the DeviceId Android id UUID as a string, each time factory is called.
 */
package phone.login

import phonelogin.ui.DeviceId

object IdStringLambda {
    val factory: () -> String = { DeviceId.getAndroidIdUuid().toString() }
}
