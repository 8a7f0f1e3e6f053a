/*
 * Offers two separate VPN checks used as report parameters: one scans the device's network
 * interfaces by name, and the other asks ConnectivityManager about the active network. The two can
 * disagree, so ReportUrlBuilder sends both results.
 */
package app.report.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * 检测方法1：扫描本机网络接口
     */
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    // Interfaces that are down are skipped. Names are matched by substring, so
                    // names such as "tun0" or "ppp1" count.
                    if (intf.isUp()) {
                        String name = intf.getName();
                        // 常见的VPN接口名
                        if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                            return true;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces ends the scan, and the method returns
            // false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测方法2：使用ConnectivityManager (需要Android M 6.0及以上)
     */
    public static boolean isVpnConnected(Context context) {
        // Below API level 23 this check always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            if (cm != null) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                    if (caps != null) {
                        // Only the current active network is inspected, so a VPN on any other
                        // network is not seen.
                        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                }
            }
        }
        return false;
    }
}
