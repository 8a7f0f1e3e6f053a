/*
 * Reports whether the device has internet access. One shared instance is built lazily under a lock
 * by InstanceFactoryLambda's factory. On API 24 and up, callers read the networkAvailable field,
 * while older versions query the ConnectivityManager on each call.
 */
package phonelogin.ui;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import phone.login.InstanceFactoryLambda;

public final class NetworkStateMonitor {
    public static final Lazy<NetworkStateMonitor> lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            InstanceFactoryLambda.INSTANCE.getFactory());
    public final ConnectivityManager connectivityManager = ContextCompat.getSystemService(
            PhoneLoginHelper.application, ConnectivityManager.class);
    /**
     * Field initializers run in order before the constructor body. So connectivityManager is
     * already set when this first query runs, and the flag holds a value before
     * NetworkChangeCallback receives this instance.
     */
    public boolean networkAvailable = queryNetworkAvailable();

    public NetworkStateMonitor() {
        new NetworkChangeCallback(this);
    }

    public final boolean queryNetworkAvailable() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return isLegacyNetworkAvailable();
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 12: NetworkCapabilities.NET_CAPABILITY_INTERNET
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }

    public final boolean isLegacyNetworkAvailable() {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // True only when a manager exists, it reports an active network, and that network is
        // available; any missing piece gives false.
        return (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isAvailable())
                ? false : true;
    }

    public final boolean isNetworkAvailable() {
        if (Build.VERSION.SDK_INT >= 24) {
            return this.networkAvailable;
        }
        return queryNetworkAvailable();
    }
}
