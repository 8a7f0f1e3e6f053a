/*
 * Loads the AppLog config from /jinit and starts the AppLog and BDConvert SDKs when the server
 * answers with code 1. The response is cached under key_applog_config, and needsFetch replays it:
 * code 0 stops, code 1 starts AppLog without fetching, and code 2 asks for another fetch.
 * retryLoad spaces out repeated loads with a growing delay.
 */
package app.report.ad;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.fun.report.sdk.ReportManager;
import com.fun.report.sdk.SdkState;

import device.DeviceInfo;

import analytics.api.AppLogApi;
import analytics.api.AppConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LifecycleResumeObserver extends SdkState {
    public static final LifecycleResumeObserver INSTANCE = new LifecycleResumeObserver();

    /**
     * Static, so it holds the result of the most recent construction; creating INSTANCE sets it
     * when the class initializes.
     */
    public static boolean enabled;
    public LifecycleResumeObserver() {
        // Reading a static field of each SDK class throws, typically NoClassDefFoundError, when
        // that SDK is absent at runtime, and catching Throwable covers it, so enabled records
        // whether both SDKs are present.
        try {
            // 访问 AppLog 与 BDConvert 的静态字段，检查 SDK 是否已集成
            AppLogApi api = AppLog.a;
            int value = BDConvert.a;
            enabled = true;
        } catch (Throwable e) {
            Log.d("FunReportSdk", "AppLog not implementation.\n" + Log.getStackTraceString(e));
            enabled = false;
        }
    }

    /**
     * The two checks log their warnings independently, so one call can emit two warnings before
     * returning false.
     */
    public static boolean isAppLogUsable(String tag) {
        if (!LifecycleResumeObserver.enabled) {
            Logger.warn(tag, "AppLog not implementation. ignore");
        }
        SdkSettings sdkSettings = ReportManager.settings;
        boolean enable = sdkSettings != null && sdkSettings.isAppLogEnabled();
        if (!enable) {
            Logger.warn(tag, "AppLog not enable. ignore");
        }
        return LifecycleResumeObserver.enabled && enable;
    }

    public static class AppLogConfig {
        public int code = -1;
        public String jappKey;

        public static AppLogConfig parse(JSONObject jsonObject) {
            if (jsonObject == null) return null;
            AppLogConfig config = new AppLogConfig();
            config.code = jsonObject.optInt("code", -1);
            // isNull is also true for an absent key, so a missing or JSON-null jappkey both become
            // null rather than the string "null".
            config.jappKey = jsonObject.isNull("jappkey") ? null : jsonObject.optString("jappkey");
            return config;
        }
    }

    @Override
    public void retryLoad(boolean needEvent) {
        // Stops retrying for good once a load event and an xh_alive event have both been recorded
        // and xh_alive is more than 48 hours (172,800,000 ms) away from now in either direction.
        long lastEvent = ReportPrefs.getPrefs().getLong("key_event_time_" + "AppLogLoader", 0);
        long lastAlive = ReportPrefs.getPrefs().getLong("key_event_time_" + "xh_alive", 0);
        if (lastEvent > 0 && lastAlive > 0 && Math.abs(System.currentTimeMillis() - lastAlive) > 48 * 60 * 60 * 1000) {
            Logger.info("AppLogLoader" + " retry load：距离xh_alive超过48小时，后续不会再重试");
            return;
        }
        int retryCount = ReportPrefs.getEventCount("AppLogLoader");
        if (retryCount < 200) {
            // Backoff by retryCount: 0-2 wait 1 s, 3-4 wait 3 s, 5-9 wait 10 s, 10-19 wait 15 s,
            // 20-29 wait 60 s, and 30-199 wait 120 s; for example, retryCount 7 waits 10 s.
            // needEvent skips the wait entirely.
            long delay = needEvent ? 0 : retryCount < 3 ? 1000 : retryCount < 5 ? 3 * 1000 : retryCount < 10 ? 10 * 1000 : retryCount < 20 ? 15 * 1000 : retryCount < 30 ? 60 * 1000 : 120 * 1000;
            Logger.info("AppLogLoader retry load：" + "已重试 " + retryCount + " 次，" + delay / 1000 + " 秒后重试");
            if (needEvent) {
                doLoad(retryCount);
            } else {
                handler.postDelayed(() -> scheduleRetry(retryCount), delay);
            }
        } else {
            Logger.info("AppLogLoader" + " retry load：重试次数已经用尽，后续不会再重试");
        }
    }


    private void scheduleRetry(int retryCount) {
        // When ready is false the load is not run but kept in pendingTask, replacing any task
        // stored there before.
        if (ready) {
            doLoad(retryCount);
        } else {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    doLoad(retryCount);
                }
            };
        }
    }

    @NonNull
    @Override
    public String getRequestPath() {
        return ReportManager.getBaseUrl() + "/jinit";
    }

    @NonNull
    @Override
    public String getLoaderName() {
        return "AppLogLoader";
    }

    @Override
    public boolean handleConfig(@NonNull JSONObject response) {
        AppLogConfig config = AppLogConfig.parse(response);
        if (config == null) return false;

        // The parsed config is cached before its code is acted on, so code 2 and unknown codes are
        // stored too and needsFetch will read them; any failure to build or write the JSON is
        // silently ignored.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("jappkey", config.jappKey);
            jsonObject.put("code", config.code);
            ReportPrefs.getPrefs().edit().putString("key_applog_config", jsonObject.toString()).apply();
        } catch (Exception e) {
        }
        // Code 2 returns false, which the log treats as continuing to poll; codes other than 1 and
        // 2 return true without starting AppLog.
        if (config.code == 2) {
            Logger.info("AppLogLoader" + " code=2，继续轮询");
            return false;
        }
        if (config.code == 1) {
            Logger.info("AppLogLoader" + " code=1，开始初始化AppLog");
            startAppLog(config.jappKey);
        } else {
            Logger.info("AppLogLoader" + " code=" + config.code + " 不处理");
        }
        return true;
    }

    @Override
    public boolean needsFetch() {
        AppLogConfig config = null;
        String log = ReportPrefs.getPrefs().getString("key_applog_config", null);
        // Unreadable cached JSON is swallowed and treated like no cache, so a fresh fetch is
        // requested.
        if (!TextUtils.isEmpty(log)) {
           try {
               config = AppLogConfig.parse(new JSONObject(log));
           } catch (JSONException e) {}
        }

        if (config == null) {
            Logger.info("AppLogLoader" + " 数据为空，需尝试拉取");
            return true;
        }
        if (config.code == 0) {
            Logger.info("AppLogLoader" + " code=0，无需初始化AppLog，无需轮询");
            return false;
        }
        if (config.code == 1) {
            Logger.info("AppLogLoader" + " code=1，开始初始化AppLog");
            startAppLog(config.jappKey);
            // code=1 无需再整个轮询
            return false;
        }
        if (config.code == 2) {
            Logger.info("AppLogLoader" + " code=2，继续轮询");
            return true;
        }
        // Any other code, including the -1 default, neither starts AppLog nor requests a fetch.
        return false;
    }

    public void startAppLog(String appId) {
        if (!isAppLogUsable("AppLogLoader.startAppLog")) return;
        if (TextUtils.isEmpty(appId)) {
            Logger.info("AppLogLoader" + " appId为空，初始化失败");
            return;
        }
        String channel = ReportManager.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceInfo.getDefaultChannel(ReportManager.context);
        }
        AppConfig appConfig = new AppConfig(appId, channel);
        appConfig.setReportMode(0);
        SdkSettings sdkSettings = ReportManager.settings;
        // Missing settings fall back to DefaultReportConfig, so the AppConfig flags below always
        // come from some AppLogSettings.
        AppLogSettings settingApplog = sdkSettings == null ? null : sdkSettings.getAppLogSettings();
        if (settingApplog == null) {
            settingApplog = new DefaultReportConfig();
        }
        appConfig.setAutoActivityTrack(settingApplog.isActivityTrackEnabled());
        appConfig.setWifiOnly(settingApplog.isWifiOnly());
        appConfig.setRequireAuth(settingApplog.isRequireAuth());
        appConfig.setAsyncEnabled(settingApplog.isAsyncEnabled());
        appConfig.setCompressEnabled(settingApplog.isCompressEnabled());
        appConfig.setSendEnabled(settingApplog.isSendEnabled());
        appConfig.setBatchEnabled(settingApplog.isBatchEnabled());
        if (settingApplog.shouldEnableNoCache()) {
            appConfig.enableNoCache();
        }
        appConfig.setManualMode(ReportManager.isManualMode());
        appConfig.setDebugEnabled(true);
        // 开启 SDK 内部加密与压缩
        AppLog.setEncryptAndCompress(true);
        BDConvert.getInstance().init(ReportManager.context, AppLog.getInstance());
        AppLog.init(ReportManager.context, appConfig);
        Map<String, Object> headers = settingApplog.getExtraParams();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                AppLog.setHeaderInfo(key, value);
            }
        }
        ReportManager.recordEvent("applog_init", null, false);
        Log.d("FunReportSdk", "AppLogLoader" + " AppLog初始化完成");
    }
}
