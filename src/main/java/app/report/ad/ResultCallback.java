package app.report.ad;

/**
 * Told a result; the event tasks take an Integer code.
 */
public interface ResultCallback {
    void onResult(Object result);
}
