package device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/**
 * Stand-in for the device helpers of the maker's base library (not served): device id, channel, MD5 and sign,
 * Android id, network type. The OAID comes from a phone maker's security SDK that no JVM has, so it is reported empty.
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

    /** The report SDK's caches: install time (-1 until looked up), whether this is HarmonyOS and its version. */
    @JvmField
    var firstInstallTime = -1L

    @JvmField
    var isHarmonyOs: Boolean? = null

    @JvmField
    var harmonyOsVersion: String? = null

    /** "wifi", "mobile", "other" or "none", from the active network. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return "none"
        val caps = manager.getNetworkCapabilities(manager.activeNetwork ?: return "none") ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "other"
        }
    }

    /** The build channel, or "default" where the build names none. */
    @JvmStatic
    fun getDefaultChannel(context: Context): String = getChannel(context).ifEmpty { "default" }
}
