/*
 * Fetches the ibu config from the base URL plus /ibu and accepts it only when its result is 1. On
 * acceptance it caches result and iss as JSON under key_ibu_config, notifies the config listener
 * and records an xh_is_ibu event. needsFetch gates the request: nothing is fetched unless settings
 * enable ibu, and a fetch is wanted only while ReportPrefs holds no ibu config.
 */
package app.report.ad;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fun.report.sdk.ReportManager;
import com.fun.report.sdk.SdkState;

import org.json.JSONException;
import org.json.JSONObject;

public class IbuConfigLoader extends SdkState {
    public static final IbuConfigLoader INSTANCE = new IbuConfigLoader();

    @NonNull
    @Override
    public String getRequestPath() {
        return ReportManager.getBaseUrl() + "/ibu";
    }

    @NonNull
    @Override
    public String getLoaderName() {
        return "IbuConfigLoader";
    }

    @Override
    public boolean handleConfig(@NonNull JSONObject response) {
        IbuResponse ibuResponse = IbuResponse.parse(response);
        // A missing response or any result other than 1 is reported as failure, and nothing is
        // cached or notified; parse turns an absent result into 0, so that case is rejected too.
        if (ibuResponse == null || ibuResponse.result != 1){
            return false;
        }
        Log.d("FunReportSdk", "ibu结果拉取成功");
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject();
            resultJson.put("result", ibuResponse.result);
            resultJson.put("iss", ibuResponse.ibuStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            resultJson = null;
        }
        // If building the JSON fails, the cache write is skipped, but the listener and the event
        // still fire and true is still returned.
        if (resultJson != null) {
            SharedPreferences prefs = ReportPrefs.getPrefs();
            prefs.edit().putString("key_ibu_config", resultJson.toString()).apply();
        }
        ConfigListener shutupListener = ReportManager.getConfigListener();
        if (shutupListener != null) {
            shutupListener.onIbuLoaded();
        }
        ReportManager.recordEvent("xh_is_ibu", null, false);
        return true;
    }

    @Override
    public boolean needsFetch() {
        SdkSettings sdkSettings = ReportManager.settings;
        boolean enable = sdkSettings != null && sdkSettings.isIbuEnabled();
        if (!enable) {
            return false;
        }
        boolean needsFetch = ReportPrefs.getIbuConfig() == null;
        if (needsFetch) {
            Logger.info(getLoaderName() + " 数据为空，需尝试拉取");
        }
        return needsFetch;
    }
}
