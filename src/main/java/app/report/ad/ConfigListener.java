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

    /** The /ibu answer was stored. */
    default void onIbuLoaded() {}

    /** The /einit answer was stored; its content. */
    default void onInitConfig(String content) {}
}
