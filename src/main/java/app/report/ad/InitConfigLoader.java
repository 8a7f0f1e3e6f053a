/*
 * Fetches the init config from /einit, caches it under key_init_config, and uses its jKey to
 * decide whether AppLog starts now, waits for an event, or starts polling the AppLog config
 * through LifecycleResumeObserver. A cached config short-circuits the fetch: needsFetch applies it
 * directly and reports that no fetch is needed, so applyInitConfig runs on both the cached and the
 * fresh path.
 */
package app.report.ad;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fun.report.sdk.ReportManager;
import com.fun.report.sdk.SdkState;

import org.json.JSONObject;

public class InitConfigLoader extends SdkState {
    public static final InitConfigLoader INSTANCE = new InitConfigLoader();

    @NonNull
    @Override
    public String getRequestPath() {
        return ReportManager.getBaseUrl() + "/einit";
    }

    @NonNull
    @Override
    public String getLoaderName() {
        return "InitConfigLoader";
    }

    @Override
    public boolean handleConfig(@NonNull JSONObject response) {
        // A config that fails to parse skips caching, the listener and applyInitConfig, yet
        // handleConfig still returns true.
        InitConfig config = InitConfig.fromJson(response);
        if (config != null) {
            JSONObject content = InitConfig.toJson(config);
            if (content != null) {
                SharedPreferences prefs = ReportPrefs.getPrefs();
                prefs.edit().putString("key_init_config", content.toString()).apply();
            }
        }
        if (config != null) {
            Log.d("FunReportSdk", "初始化策略拉取成功");
            ConfigListener listener = ReportManager.getConfigListener();
            if (listener != null) {
                listener.onInitConfig(config.content);
            }
            applyInitConfig(config);
        }
        return true;
    }

    @Override
    public boolean needsFetch() {
        // Applying here makes a cached config take effect on every check, not only when a fresh
        // response arrives.
        InitConfig config = ReportPrefs.getInitConfig();
        if (config != null) {
            applyInitConfig(config);
            return false;
        }
        Logger.info(getLoaderName() + " 数据为空，需尝试拉取");
        return true;
    }

    public final void applyInitConfig(InitConfig config) {
        SdkSettings sdkSettings = ReportManager.settings;
        // AppLog being disabled in settings overrides jKey entirely, so none of the three branches
        // below runs.
        boolean enable = sdkSettings != null && sdkSettings.isAppLogEnabled();
        if (!enable) {
            Logger.info(getLoaderName() + " AppLog已禁止，忽略jkey");
            return;
        }
        // jKey cases: empty (null or "") polls the AppLog config with no delay; "0" does nothing;
        // any other value, e.g. "abc", starts AppLog with jAppKey only once ReportPrefs reports
        // that event as having happened, and otherwise just waits.
        if (TextUtils.isEmpty(config.jKey)) {
            Logger.info(getLoaderName() + " jkey为空，开始轮询AppLog配置");
            LifecycleResumeObserver.INSTANCE.schedulePoll(0);
        } else if ("0".equals(config.jKey)) {
            Logger.info(getLoaderName() + " jkey=0，无需初始化，无需轮询");
        } else {
            boolean eventHappened = ReportPrefs.hasEventHappened(config.jKey);
            if (eventHappened) {
                Logger.info(getLoaderName() + " jkey=" + config.jKey + "，且事件已经发生，开始初始化AppLog");
                LifecycleResumeObserver.INSTANCE.startAppLog(config.jAppKey);
            } else {
                Logger.info(getLoaderName() + " jkey=" + config.jKey + "，等待事件发生");
            }
        }
    }
}
