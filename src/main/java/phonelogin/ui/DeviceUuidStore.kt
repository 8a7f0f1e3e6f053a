/*
 * Opens the shared preferences file for the device id once per instance, at construction, and
 * writes the id under key_udid.
 */
package phonelogin.ui

import android.content.Context
import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper

abstract class DeviceUuidStore {

    val prefs: SharedPreferences = getPrefs()

    fun saveUdid(udid: String) {
        // apply commits the edit in memory and writes it to disk asynchronously.
        prefs.edit().putString("key_udid", udid).apply()
    }

    companion object {
        private const val TABLE_UDID = "sp_phone_login_device_uuid"

        fun getPrefs(): SharedPreferences =
            PhoneLoginHelper.application
                .getSharedPreferences(TABLE_UDID, Context.MODE_PRIVATE)
    }

}
