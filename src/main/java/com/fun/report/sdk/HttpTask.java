/*
 * Both ways of calling the server go through open, which sets 15-second connect and read timeouts
 * and writes any JSON body before a response is read. execute serves a queued post and reports
 * only its status. request serves config fetches such as SdkState.doLoad, whose GET passes a null
 * body and gets back the answer text or an IOException.
 */
package com.fun.report.sdk;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One JSON post of the report SDK, run on the calling thread (the SDK's worker); its callback is
 * told the HTTP status, or -1 when the server could not be reached.
 */
public class HttpTask {
    public interface Callback {
        void onResult(HttpTask task, int code);
    }

    public final String url;
    public final JSONArray body;
    private final Callback callback;

    public HttpTask(String url, JSONArray body, Callback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        int code;
        try {
            // A failure to connect, write the body or read the status, a timeout included, becomes
            // code -1 rather than reaching the caller.
            HttpURLConnection connection = open("POST", url, body.toString().getBytes(StandardCharsets.UTF_8));
            code = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            code = -1;
        }
        // The callback gets the task itself, so url and body are at hand when a failed post is
        // kept.
        callback.onResult(this, code);
    }

    /** A request's answer as text; a status other than 2xx is an IOException. */
    static String request(String method, String url, byte[] json) throws IOException {
        HttpURLConnection connection = open(method, url, json);
        try {
            int code = connection.getResponseCode();
            // Integer division groups the statuses: 204 gives 2 and passes, while 304 gives 3 and
            // throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Closes the connection both after the text is built and after an exception is thrown.
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String method, String url, byte[] json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(15_000);
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json);
            }
        }
        return connection;
    }
}
