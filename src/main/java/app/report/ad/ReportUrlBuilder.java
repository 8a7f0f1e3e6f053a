/*
 * Appends a query string of device, app, attribution and environment parameters to a report base
 * URL; AdEventTask and AppEventTask call it for each request. Several costly or fixed values are
 * resolved on first use and cached in static fields, here or in DeviceInfo, so later calls reuse
 * them. Parameters are gathered in a HashMap and written as key=value pairs, so their order in the
 * URL is not fixed.
 */
package app.report.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.report.util.AppUtils;

import com.fun.report.sdk.FunReportSdk;
import com.fun.report.sdk.ReportManager;

import device.DeviceInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ReportUrlBuilder {

    /**
     * 上报接口需要的参数
     */
    public static String oCode;
    /**
     * Cached encoded device id, filled by buildUrl whenever it is empty.
     */
    public static String aCode;
    /**
     * 上报的 user id
     */
    public static String userId;
    /**
     * Input that buildUrl encodes into oCode while oCode is empty.
     */
    public static String emptySeed = "";

    public static String buildUrl(Context context, String baseUrl) {
        StringBuilder builder = new StringBuilder(baseUrl);

        //构建Url的时候,先判断是否包含参数
        if (baseUrl.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }

        Map<String, Object> paramMap = new HashMap<>();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        paramMap.put("w", metrics.widthPixels);
        paramMap.put("h", metrics.heightPixels);
        paramMap.put("model", Build.MODEL);
        paramMap.put("manu", Build.MANUFACTURER);
        paramMap.put("brand", Build.BRAND);
        paramMap.put("sysv", Build.VERSION.SDK_INT);
        String imei = ReportManager.getDeviceProvider().getImei();
        // Both hash keys come from the same input, so they always carry equal values; a null or
        // empty id gives "" for both.
        paramMap.put("immd5", TextUtils.isEmpty(imei) ? "" : AppUtils.hash(imei));
        paramMap.put("imnewmd5", TextUtils.isEmpty(imei) ? "" : AppUtils.hash(imei));

        paramMap.put("local", Locale.getDefault().getCountry());
        String networkOperator = "";
        try {
            // Any failure while reading the operator is caught and leaves opcode as "".
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                networkOperator = manager.getNetworkOperator();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        paramMap.put("opcode", networkOperator);
        paramMap.put("net", DeviceInfo.getNetworkType(context));
        paramMap.put("sdkna", FunReportSdk.getInstance().getSdkName());
        paramMap.put("appv", AppUtils.getVersionCode(context));
        paramMap.put("appvn", AppUtils.getVersionName(context));
        paramMap.put("app", context.getPackageName());
        paramMap.put("anid", "");
        paramMap.put("oaid", "");
        // Cached in the static field and recomputed only while the stored value is empty.
        if (TextUtils.isEmpty(aCode)) {
            aCode = AppUtils.encode(ReportManager.getDeviceProvider().getAndroidId());
        }
        paramMap.put("a_code", aCode);
        if (TextUtils.isEmpty(oCode)) {
            oCode = AppUtils.encode(emptySeed);
        }
        paramMap.put("o_code", oCode);
        String mac = ReportManager.getDeviceProvider().getMac();
        paramMap.put("mac", TextUtils.isEmpty(mac) ? "" : mac);
        paramMap.put("tk", ReportManager.getTk());
        paramMap.put("plat", "android");
        paramMap.put("channel", DeviceInfo.getChannel(context));

        long firstInstallTime = DeviceInfo.firstInstallTime;
        // A value of -1 or below means not yet read. Once the time is fetched, or set to 0 when
        // the package is not found, the cached value stops further lookups.
        if (firstInstallTime <= -1) {
            try {
                firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                DeviceInfo.firstInstallTime = firstInstallTime;
                Logger.log("getFirstInstallTime firstInstallTime = " + firstInstallTime);
            } catch (PackageManager.NameNotFoundException exception) {
                firstInstallTime = 0;
                DeviceInfo.firstInstallTime = 0;
            }
        }
        paramMap.put("fis", firstInstallTime);
        paramMap.put("installer", ReportManager.getDeviceProvider().getInstaller());
        paramMap.put("ts", System.currentTimeMillis());

        // Probed once by reflection; any failure, including a missing class, caches FALSE, so the
        // probe is not repeated.
        if (DeviceInfo.isHarmonyOs == null) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrandMethod = buildExClass.getMethod("getOsBrand");
                Object osBrand = getOsBrandMethod.invoke(buildExClass);
                if (osBrand != null && "Harmony".equalsIgnoreCase(osBrand.toString())) {
                    DeviceInfo.isHarmonyOs = Boolean.TRUE;
                } else {
                    DeviceInfo.isHarmonyOs = Boolean.FALSE;
                }
            } catch (Throwable e1) {
                DeviceInfo.isHarmonyOs = Boolean.FALSE;
            }
        }

        // isHarmonyOs is non-null by this point, so unboxing cannot fail. The version parameter is
        // added only when the probe matched, and an empty version is cached too.
        if (DeviceInfo.isHarmonyOs) {
            if (DeviceInfo.harmonyOsVersion == null) {
                String harmonyVersion = "";
                try {
                    Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                    harmonyVersion = (String) getMethod.invoke(systemPropertiesClass, "hw_sc.build.platform.version");
                    if (TextUtils.isEmpty(harmonyVersion)) {
                        harmonyVersion = "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    harmonyVersion = "";
                }
                DeviceInfo.harmonyOsVersion = harmonyVersion;
            }
            paramMap.put("harmony_os_vc", DeviceInfo.harmonyOsVersion);
        }

        // Re-read and parsed from preferences on every call; when no config is stored, none of
        // these four keys is sent. The "cid" parameter carries the channel field, not campaignId.
        InitConfig initConfig = ReportPrefs.getInitConfig();
        if (initConfig != null) {
            paramMap.put("cid", TextUtils.isEmpty(initConfig.channel) ? "" : initConfig.channel);
            paramMap.put("ad_cpid", TextUtils.isEmpty(initConfig.cpId) ? "" : initConfig.cpId);
            paramMap.put("ad_aid", TextUtils.isEmpty(initConfig.adId) ? "" : initConfig.adId);
            paramMap.put("ad_cid", TextUtils.isEmpty(initConfig.campaignId) ? "" : initConfig.campaignId);
        }

        // Like userId and jchannel below, the token is sent only when it is non-empty.
        if (!TextUtils.isEmpty(ReportManager.accessToken)) {
            paramMap.put("accessToken", ReportManager.accessToken);
        }

        paramMap.put("root", ReportManager.isRooted());

        // The capability check and the interface-name check are both sent, even when they
        // disagree.
        boolean isVpnConnected = NetworkUtils.isVpnConnected(ReportManager.context);
        paramMap.put("vpn", isVpnConnected);

        boolean isVpnConnected2 = NetworkUtils.isVpnActive();
        paramMap.put("vpn2", isVpnConnected2);

        boolean adbEnabled = Settings.Secure.getInt(ReportManager.context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
        paramMap.put("adb", adbEnabled);

        paramMap.put("a11y", ReportManager.isAccessibilityEnabled());

        // 上报设置的 userId
        if (!TextUtils.isEmpty(userId)) {
            paramMap.put("userId", userId);
        }

        String jiguang = ReportManager.getJChannel();
        if (!TextUtils.isEmpty(jiguang)){
            paramMap.put("jchannel", jiguang);
        }

        Iterator<Map.Entry<String, Object>> iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            builder.append(entry.getKey()).append("=");

            Object rawValue = entry.getValue();
            // Only String values are percent-encoded. Numbers and booleans are written in their
            // toString form, and a null value appears as the text "null"; keys are never encoded.
            if (rawValue instanceof String) {
                String encodeValue = Uri.encode((String) rawValue);
                builder.append(encodeValue);
            } else {
                builder.append(rawValue);
            }

            builder.append("&");
        }
        // Many keys are added unconditionally, so the map is never empty and this always removes
        // the "&" after the last pair.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

}
