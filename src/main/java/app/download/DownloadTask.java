package app.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.secure.storage.IoUtils;
import app.secure.storage.Request2;
import app.secure.storage.Store;
import app.secure.storage.UrlKeys;
import app.secure.storage.ValueStore;

/**
 * One download of a request: its state (ETag, Content-Length, retry and redirect counts) is kept in
 * a row of the downloads database under the URL's key, so a later task resumes where this one
 * stopped.
 */
public abstract class DownloadTask implements Runnable {
    public final Context context;
    public final Request2 request;
    public final Store store;
    public long bytesSoFar = 0;

    public DownloadTask(Context context, Request2 request) {
        this.context = context;
        this.request = request;
        String key = UrlKeys.make(request.url);
        this.store = new ValueStore(context, "downloads", key);
        this.store.addUrl(key);
    }

    /**
     * Opens the request's URL (or the redirect it was sent to), asking for the bytes after those
     * already on disk; with an ETag kept, only while the resource is still the same.
     */
    public HttpURLConnection createConnection(Context context, Request2 request, boolean followRedirects) throws IOException {
        String url = request.redirectUrl != null ? request.redirectUrl : request.url;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setInstanceFollowRedirects(followRedirects);
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(20000);
        conn.setRequestProperty("Accept-Encoding", "identity");
        if (bytesSoFar > 0) {
            conn.setRequestProperty("Range", "bytes=" + bytesSoFar + "-");
            String etag = store.getString("het");
            if (!TextUtils.isEmpty(etag)) {
                conn.setRequestProperty("If-Match", etag);
            }
        }
        return conn;
    }

    /**
     * Copies the answer's headers that the request names into its header map.
     */
    public void addRequestHeaders(HttpURLConnection conn, String[] headers, Map<String, String> headerMap) {
        for (String name : headers) {
            String value = conn.getHeaderField(name);
            if (value != null) {
                headerMap.put(name, value);
            }
        }
    }

    /**
     * Whether the file system holding the path has room for the bytes still to come.
     */
    public boolean checkFreeSpace(String path) {
        File file = new File(path);
        long needed = request.totalBytes - (file.exists() ? file.length() : 0);
        File dir = file.getParentFile();
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir != null && IoUtils.getFreeSpace(dir) >= needed;
    }
}
