/*
 * Builds a device identifier: buildDeviceId turns a source id into a prefixed, hyphen-free UUID
 * string, keeps it in deviceId and saves it through DeviceUuidStore, while getAndroidIdUuid
 * supplies the Android ID as that source. readImei separately fetches the IMEI by reflection.
 */
package phonelogin.ui

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import java.lang.reflect.Method
import java.util.UUID

object DeviceId {

    var deviceId = ""

    fun readImei(): String {
        try {
            // From Android Q on, and on any exception such as a missing method or permission, the
            // result is an empty string.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val tm: TelephonyManager =
                PhoneLoginHelper.application
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val method: Method =
                tm.javaClass.getMethod("getImei")
                method.invoke(tm) as String
            } else {
                ""
            }
        } catch (ignored: java.lang.Exception) {
        }
        return ""
    }

    fun buildDeviceId(head: String, id: String): String {
        val uuid: UUID
        // A blank id gets a random UUID and any other id a name-based UUID, so the same id always
        // yields the same 32 hex characters once the hyphens are removed.
        deviceId = if (id.isBlank()) {
            uuid = UUID.randomUUID()
            head + uuid.toString().replace("-", "")
        } else {
            uuid = UUID.nameUUIDFromBytes(id.toByteArray())
            head + uuid.toString().replace("-", "")
        }
        (LazyServiceHolder.lazyService.value as DeviceUuidStore).saveUdid(deviceId)

        return deviceId
    }

    fun getAndroidIdUuid(): String {
        try {
            val androidId: String? =
            Settings.Secure.getString(PhoneLoginHelper.application.contentResolver, "android_id")
            // A null or empty Android ID, like a lookup exception below, falls back to a random
            // id.
            return buildDeviceId("", if ("" == androidId || androidId == null) "" else androidId)
        } catch (e: java.lang.Exception) {
            return buildDeviceId("", "")
        }
    }
}
