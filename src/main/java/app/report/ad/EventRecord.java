/*
 * Plain mutable holder pairing an event name with its time in milliseconds, a numeric value and an
 * optional parameter map.
 */
package app.report.ad;

import java.util.Map;

public class EventRecord {
    public long timeMillis;
    public String eventName;
    public long value;
    public Map<String, Object> params;

    public EventRecord(long timeMillis, String eventName, long value, Map<String, Object> params) {
        this.timeMillis = timeMillis;
        this.eventName = eventName;
        this.value = value;
        this.params = params;
    }
}
