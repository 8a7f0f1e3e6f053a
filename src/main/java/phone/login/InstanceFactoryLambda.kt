/*
 * Creates a new NetworkStateMonitor on every call; nothing is cached.
 */
package phone.login

import phonelogin.ui.NetworkStateMonitor

object InstanceFactoryLambda {
    val factory: () -> NetworkStateMonitor = { NetworkStateMonitor() }
}
