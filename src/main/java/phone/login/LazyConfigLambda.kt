/*
 * Returns DeviceInfo.getMD5 of DeviceParams.lazyKey; the cast throws if that value is null or not
 * a String.
 */
package phone.login

import phonelogin.ui.DeviceParams
import device.DeviceInfo

object LazyConfigLambda {
    val config: () -> String = {
        val theValue = DeviceParams.lazyKey.value
        val string = theValue as String
        DeviceInfo.getMD5(string)
    }
}
