/*
 * Sends one ad tracking event when a result arrives. onResult wraps the stored key, a timestamp
 * and the optional extra map into a one-element JSON array. It builds the target from the
 * configured report host plus "/adtrack", with the device query string added by ReportUrlBuilder,
 * and runs an HttpTask with a ReportCallback. The result value does not change what is sent.
 */
package app.report.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fun.report.sdk.EventDatabase;
import com.fun.report.sdk.EventStore;
import com.fun.report.sdk.HttpTask;
import com.fun.report.sdk.ReportCallback;
import com.fun.report.sdk.ReportManager;

import static com.tools.app.common.AppServerKt.appServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class AdEventTask  implements ResultCallback {


    public final String eventKey;
    public final Map extra;


    public AdEventTask(EventDatabase eventDatabase, String eventKey, Map extra) {


        this.eventKey = eventKey;

        this.extra = extra;
    }

    @Override
    public void onResult(Object result) {
        Integer resultCode = (Integer) result;
        String eventKey = this.eventKey;
        Map extra = this.extra;
        Handler handler = EventStore.handler;
        ArrayList list = new ArrayList<>();
        HashMap map = new HashMap<>();
        map.put("key", eventKey);
        // The timestamp is taken when the callback fires, not when the task was built.
        map.put("ts", System.currentTimeMillis());
        if (extra != null) {
            map.put("ext", extra);
        }
        list.add(map);
        Context context = ReportManager.context;
        StringBuilder builder = new StringBuilder();
        ReportOptions options = ReportManager.config;
        String host;
        if (options != null) {
            host = options.getReportHost();
        } else {
            host = null;
        }
        String url = ReportUrlBuilder.buildUrl(context,
                builder.append(TextUtils.isEmpty(host) ? appServer("https://report.example") : host).append("/adtrack").toString());
        new HttpTask(url, new JSONArray(list), new ReportCallback(null)).execute();
    }
}
