package core

import android.content.Context
import java.security.MessageDigest

object PackageUtils {
    /** The app's version name once read; "" when it could not be read. */
    var versionName: String? = null

    fun isInstalled(context: Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /** MD5 of the text, as 32 lowercase hex digits. */
    fun hash(content: String): String =
        MessageDigest.getInstance("MD5").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
}
