/*
 * Callback told true on entering the foreground and false on leaving it.
 */
package app.report.ad;

public interface ForegroundListener {
    void onForegroundChanged(boolean isForeground);
}
