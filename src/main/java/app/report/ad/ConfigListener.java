package app.report.ad;

import org.json.JSONObject;

/**
 * Told how loading the report config went.
 */
public interface ConfigListener {
    /** Returns true when the raw config was handled here. */
    boolean onRawConfig(JSONObject config);

    void onAdConfig(AdConfig config);

    void onReady();

    void onFailure(String msg);
}
