package app.secure.storage;

import com.tools.app.AppContext;

import core.ConnectivityUtil;

/**
 * Offline language packages come over the network only while there is one.
 */
public class OfflinePackageTask {
    public static boolean isNetworkAllowed() {
        return ConnectivityUtil.INSTANCE.isConnected(AppContext.get());
    }
}
