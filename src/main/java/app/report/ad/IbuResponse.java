/*
 * Parses the ibu response JSON into two ints; a missing or unconvertible result or iss becomes 0,
 * and a null input gives null.
 */
package app.report.ad;

import org.json.JSONObject;

public class IbuResponse {
    public int result;
    public int ibuStatus;


    public static IbuResponse parse(JSONObject json) {
        if (json == null) return null;
        IbuResponse resp = new IbuResponse();
        resp.result = json.optInt("result", 0);
        resp.ibuStatus = json.optInt("iss", 0);
        return resp;
    }
}
