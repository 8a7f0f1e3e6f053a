package app.secure.storage;

import android.content.Context;

/**
 * Hears how a download goes: its start (with the bytes already there), its progress and its end
 * (the body when it was kept in memory, else null; the request's status says how it ended).
 */
public interface ResultCallback {
    void onStart(Context context, Request2 request, long bytesSoFar);

    void onProgress(Context context, Request2 request, long bytesSoFar);

    void onComplete(Context context, Request2 request, byte[] data);
}
