package com.tools.app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.showToastAsync

/**
 * Runtime permissions. A request shows why the permission is wanted, asks the system, and answers
 * granted, or denied with true when the user chose "don't ask again" (only the settings screen can
 * grant it then).
 */
object PermissionTool {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(App2.app, permission) == PackageManager.PERMISSION_GRANTED

    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", App2.app.packageName, null))
        App2.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun requestPermission(
        activity: Context?,
        permission: String,
        message: String,
        granted: () -> Unit = {},
        denied: (Boolean) -> Unit,
    ) {
        if (hasPermission(permission)) {
            granted()
            return
        }
        val host = findFragmentActivity(activity)
        if (host == null) {
            denied(false)
            return
        }
        showToastAsync(message)
        val fragment = RequestFragment()
        fragment.permission = permission
        fragment.onResult = { isGranted, neverAsk -> if (isGranted) granted() else denied(neverAsk) }
        host.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
    }

    /** Asks for each permission in turn, each with its message; then calls back whatever the answers. */
    fun request(activity: Context?, permissions: Array<Pair<String, String>>, callback: () -> Unit) {
        val next = permissions.firstOrNull() ?: return callback()
        val rest = permissions.copyOfRange(1, permissions.size)
        requestPermission(activity, next.first, next.second, { request(activity, rest, callback) }) {
            request(activity, rest, callback)
        }
    }

    /** Asks the system from inside the activity and removes itself once answered. */
    class RequestFragment : Fragment() {
        var permission = ""
        var onResult: ((Boolean, Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else @Suppress("DEPRECATION") requestPermissions(arrayOf(permission), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            @Suppress("DEPRECATION")
            val neverAsk = !isGranted && !shouldShowRequestPermissionRationale(permission)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(isGranted, neverAsk)
        }
    }
}
