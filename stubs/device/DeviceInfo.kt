package device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/**
 * Stand-in for the device helpers of the maker's base library (not served): device id, channel, MD5 and sign,
 * Android id. The OAID comes from a phone maker's security SDK that no JVM has, so it is reported empty.
 */
object DeviceInfo {

    fun interface OaidCallback {
        fun onOaid(oaid: String)
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The Android id, or an id made once per install where there is none. */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        getAndroidId(context).takeIf { it.isNotEmpty() }?.let { return it }
        val prefs = context.getSharedPreferences("base_library", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }

    /** The build channel from the manifest's meta-data `app.build.channel`. */
    @JvmStatic
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("app.build.channel") ?: ""
    } catch (e: Exception) {
        ""
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun sign(text: String): String = getMD5(text)

    @JvmStatic
    fun requestOaid(context: Context, callback: OaidCallback) {
        callback.onOaid("")
    }
}
