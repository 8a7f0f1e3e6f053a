/*
 * Tells whether the active network is connected. It is false when there is no manager or no active
 * network.
 */
package core

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
