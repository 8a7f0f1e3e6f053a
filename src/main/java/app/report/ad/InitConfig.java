/*
 * Converts attribution settings between JSON and a holder of twelve optional strings. fromJson and
 * toJson use the same short keys, so a config written by toJson reads back with the same values.
 * ReportPrefs parses the stored copy with fromJson, and ReportUrlBuilder turns four of its fields
 * into query parameters.
 */
package app.report.ad;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class InitConfig {
    @Nullable
    public String marketCode;
    @Nullable
    public String channel;
    @Nullable
    public String cpId;
    @Nullable
    public String adId;
    @Nullable
    public String campaignId;
    @Nullable
    public String promotionName;
    @Nullable
    public String projectName;
    @Nullable
    public String adCpName;
    @Nullable
    public String adAName;
    @Nullable
    public String content;
    @Nullable
    public String jKey;
    @Nullable
    public String jAppKey;

    public static InitConfig fromJson(JSONObject jsonObject) {
        // A null object yields null; otherwise a new object is returned, and absent keys as well
        // as JSON nulls become null fields rather than empty strings.
        if (jsonObject == null) return null;

        InitConfig config = new InitConfig();
        config.marketCode = jsonObject.isNull("ma") ? null : jsonObject.optString("ma");
        config.channel = jsonObject.isNull("channel") ? null : jsonObject.optString("channel");
        config.cpId = jsonObject.isNull("cpid") ? null : jsonObject.optString("cpid");
        config.adId = jsonObject.isNull("aid") ? null : jsonObject.optString("aid");
        // The "cid" key fills campaignId, while channel comes from the "channel" key.
        config.campaignId = jsonObject.isNull("cid") ? null : jsonObject.optString("cid");
        config.promotionName = jsonObject.isNull("promotion_name") ? null : jsonObject.optString("promotion_name");
        config.projectName = jsonObject.isNull("project_name") ? null : jsonObject.optString("project_name");
        config.adCpName = jsonObject.isNull("ad_cpname") ? null : jsonObject.optString("ad_cpname");
        config.adAName = jsonObject.isNull("ad_aname") ? null : jsonObject.optString("ad_aname");
        config.content = jsonObject.isNull("content") ? null : jsonObject.optString("content");
        config.jKey = jsonObject.isNull("jkey") ? null : jsonObject.optString("jkey");
        config.jAppKey = jsonObject.isNull("jappkey") ? null : jsonObject.optString("jappkey");

        return config;
    }

    public static JSONObject toJson(InitConfig config) {
        try {
            JSONObject object = new JSONObject();
            // Putting a null value removes the key, so null fields are absent from the output and
            // read back as null through fromJson's isNull checks.
            object.put("ma", config.marketCode);
            object.put("channel", config.channel);
            object.put("cpid", config.cpId);
            object.put("aid", config.adId);
            object.put("cid", config.campaignId);
            object.put("promotion_name", config.promotionName);
            object.put("project_name", config.projectName);
            object.put("ad_cpname", config.adCpName);
            object.put("ad_aname", config.adAName);
            object.put("content", config.content);
            object.put("jkey", config.jKey);
            object.put("jappkey", config.jAppKey);
            return object;
        } catch (JSONException e) {
            // On a JSONException the trace is printed and null is returned, so callers never get a
            // partial object.
            e.printStackTrace();
            return null;
        }
    }
}
