/*
 * Posts one app event when a result arrives. onResult builds a single-entry JSON array holding the
 * event id and, if present, its attributes map. It appends the device query string from
 * ReportUrlBuilder to the appServer events base and runs an HttpTask with an EventCallback. Unlike
 * AdEventTask, the entry carries no timestamp.
 */
package app.report.ad;

import android.os.Handler;

import com.fun.report.sdk.EventCallback;
import com.fun.report.sdk.EventDatabase;
import com.fun.report.sdk.EventScheduler;
import com.fun.report.sdk.HttpTask;
import com.fun.report.sdk.ReportManager;

import static com.tools.app.common.AppServerKt.appServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class AppEventTask implements ResultCallback {

    public final String eventId;
    public final Map attributes;


    public AppEventTask(EventDatabase eventDatabase, String eventId, Map attributes) {

        this.eventId = eventId;
        this.attributes = attributes;
    }

    @Override
    public void onResult(Object result) {
        Integer resultCode = (Integer) result;
        String eventId = this.eventId;
        Map attributes = this.attributes;
        Handler handler = EventScheduler.handler;
        ArrayList list = new ArrayList<>();
        HashMap map = new HashMap<>();
        map.put("eventId", eventId);
        // A null attributes map is left out entirely rather than sent as a JSON null.
        if (attributes != null) {
            map.put("attributes", attributes);
        }
        list.add(map);
        String url = ReportUrlBuilder.buildUrl(ReportManager.context, appServer("https://events.example/"));
        new HttpTask(url, new JSONArray(list), new EventCallback(null)).execute();
    }
}
