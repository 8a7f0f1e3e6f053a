package phonelogin.ui

import android.net.ConnectivityManager
import android.net.Network

/** Keeps [monitor]'s flag in step with the default network from the moment it is made. */
class NetworkChangeCallback(private val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    init {
        runCatching { monitor.connectivityManager?.registerDefaultNetworkCallback(this) }
    }

    override fun onAvailable(network: Network) {
        monitor.networkAvailable = true
    }

    override fun onLost(network: Network) {
        monitor.networkAvailable = false
    }
}
