/*
 * Parses a JSON object into a mutable holder of one integer id and seven optional strings. A null
 * object yields null, and each field keeps its Java default until fromJson assigns it.
 */
package app.report.ad;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class AdConfig {

    public int cid;
    @Nullable
    public String adCpid;
    @Nullable
    public String adAid;
    @Nullable
    public String adCid;
    @Nullable
    public String promotionName;
    @Nullable
    public String projectName;
    @Nullable
    public String adCpName;
    @Nullable
    public String adAName;

    @Nullable
    public static app.report.ad.AdConfig fromJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) return null;

        app.report.ad.AdConfig config = new app.report.ad.AdConfig();
        // A missing or non-numeric "cid" leaves 0.
        config.cid = jsonObject.optInt("cid", 0);
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // stores null instead of the empty string optString would return; every string field below
        // follows the same pattern.
        config.adCpid = jsonObject.isNull("ad_cpid") ? null : jsonObject.optString("ad_cpid");
        config.adAid = jsonObject.isNull("ad_aid") ? null : jsonObject.optString("ad_aid");
        config.adCid = jsonObject.isNull("ad_cid") ? null : jsonObject.optString("ad_cid");
        config.promotionName = jsonObject.isNull("promotion_name") ? null : jsonObject.optString("promotion_name");
        config.projectName = jsonObject.isNull("project_name") ? null : jsonObject.optString("project_name");
        config.adCpName = jsonObject.isNull("ad_cpname") ? null : jsonObject.optString("ad_cpname");
        config.adAName = jsonObject.isNull("ad_aname") ? null : jsonObject.optString("ad_aname");

        return config;
    }
}
