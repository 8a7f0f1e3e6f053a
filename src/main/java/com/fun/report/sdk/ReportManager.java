package com.fun.report.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.util.Map;

import app.report.ad.ConfigListener;
import app.report.ad.IbuConfigLoader;
import app.report.ad.InitConfig;
import app.report.ad.InitConfigLoader;
import app.report.ad.Logger;
import app.report.ad.ReportOptions;
import app.report.ad.ReportPrefs;
import app.report.ad.SdkSettings;
import device.DeviceInfo;

import static com.tools.app.common.AppServerKt.appServer;

/**
 * The report SDK's state and its way of reporting: the SDK's own events go to /adtrack
 * (EventStore), the app's to the events host (EventScheduler). Each reported event is remembered
 * as having happened, with its time.
 */
public class ReportManager {
    public static Context context;
    public static SdkSettings settings;
    /** Options the app may give; it gives none, so the defaults hold. */
    public static ReportOptions config;
    public static boolean initialized;
    public static String accessToken;
    static boolean permissionsSettled;

    private static final DeviceProvider deviceProvider = new DeviceProvider();

    /** The host of /ibu, /einit and /jinit. */
    public static String getBaseUrl() {
        return appServer("https://report.example");
    }

    public static ConfigListener getConfigListener() {
        return settings == null ? null : settings.getListener();
    }

    /** One of the SDK's own events; with once, only the first time it happens. */
    public static void recordEvent(String event, Map params, boolean once) {
        if (initialized) {
            EventStore.handler.post(() -> {
                if (happened(event, once)) {
                    EventStore.report(event, System.currentTimeMillis(), params);
                }
            });
        }
    }

    /** One of the app's events; with once, only the first time it happens. */
    public static void reportEvent(String event, Map params, boolean once) {
        if (initialized) {
            EventStore.handler.post(() -> {
                if (happened(event, once)) {
                    EventScheduler.report(event, params);
                }
            });
        }
    }

    /**
     * On the SDK's worker: marks the event as happened and says whether to send it. When it is the
     * event that the stored /einit answer waits for (jkey), AppLog is started now.
     */
    private static boolean happened(String event, boolean once) {
        if (once && ReportPrefs.hasEventHappened(event)) {
            return false;
        }
        ReportPrefs.markEventHappened(event);
        ReportPrefs.setEventTime(event, System.currentTimeMillis());
        InitConfig initConfig = ReportPrefs.getInitConfig();
        if (initConfig != null && event.equals(initConfig.jKey)) {
            InitConfigLoader.INSTANCE.applyInitConfig(initConfig);
        }
        return true;
    }

    /** A start from the launcher: the /ibu answer is fetched again while it is missing. */
    public static void onLauncherActivityCreated(Activity activity) {
        Logger.log("launcher activity created: " + activity.getClass().getName());
        IbuConfigLoader.INSTANCE.schedulePoll(0);
    }

    public static DeviceProvider getDeviceProvider() {
        return deviceProvider;
    }

    public static String getTk() {
        String token = settings == null ? null : settings.getToken();
        return token == null ? "" : token;
    }

    /** The channel the stored /einit answer gives; null before there is one. */
    public static String getChannel() {
        InitConfig initConfig = ReportPrefs.getInitConfig();
        return initConfig == null ? null : initConfig.channel;
    }

    /** The push channel the manifest names (meta-data JPUSH_CHANNEL), if any. */
    public static String getJChannel() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("JPUSH_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether a su binary lies in one of the usual folders. */
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** AppLog starts on its own: the app's settings give no manual mode. */
    public static boolean isManualMode() {
        return false;
    }

    /** The device's ids for the report URLs. */
    public static class DeviceProvider {

        /** Read only once the app has asked for its permissions, and only where they allow it. */
        public String getImei() {
            if (!permissionsSettled || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = manager == null ? null : manager.getImei();
                return imei == null ? "" : imei;
            } catch (RuntimeException e) {
                return "";
            }
        }

        public String getAndroidId() {
            return DeviceInfo.getAndroidId(context);
        }

        /** Apps can't read the MAC address (Android 6 and later): none is sent. */
        public String getMac() {
            return "";
        }

        public String getInstaller() {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        }
    }
}
