/*
 * Downloads one request over HttpURLConnection, either appending to a target file (resuming from
 * its current length) or buffering the body in memory, and reports start, progress and completion
 * to a ResultCallback. run drives a retry loop around download, which prepares the file, connects,
 * and dispatches on the status code to transfer, redirect, reset or fail handlers. Those handlers
 * return int states: 1 means continue or success, 7 makes download throw a retry exception, and
 * other values become the failure code. Counters and header values shared across attempts live in
 * the inherited store under short keys, and stop requests are seen through request.state under a
 * lock on request.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import app.secure.storage.BuildConfig;
import app.secure.storage.IoUtils;
import app.secure.storage.Log2;
import app.secure.storage.OfflinePackageTask;
import app.secure.storage.Request2;
import app.secure.storage.ResultCallback;
import app.secure.storage.UrlKeys;

public class HttpDownloadTask extends DownloadTask {
    public final ResultCallback listener;

    public HttpDownloadTask(@NonNull Context context, @NonNull Request2 requestDetails, @NonNull ResultCallback listener) {
        super(context, requestDetails);
        this.listener = listener;
    }

    @Override
    public void run() {
        // The retry counter is reset per run; a retry passes only while the count is 0, 1 or 2, so
        // a run makes at most four attempts before ending with status 497.
        store.putInt("nf", 0);
        while (true) {
            try {
                download(request, listener);
                break;
            } catch (DownloadRetryException e) {
                int retryTime = store.getInt("nf", 3);
                if (retryTime < 3) {
                    int retryDelay = e.getRetryDelay();
                    store.putInt("nf", retryTime + 1);
                    if (BuildConfig.enableLogging) {
                        Log2.w("Retry Download " + retryTime + " times", e);
                    }
                    try {
                        // An interrupt only cuts the delay short; the loop still retries.
                        Thread.sleep(retryDelay);
                    } catch (InterruptedException ignored) {
                        // Do nothing
                    }
                } else {
                    request.status = 497;
                    markStopped();
                    listener.onComplete(context, request, null);
                    break;
                }
            } catch (DownloadFailureException e) {
                if (BuildConfig.enableLogging) {
                    Log2.w("Download Failed " + e.getDetail(), e);
                }
                // Every failure code lands here, including 200 from an already complete file, so
                // the callback gets status 200 with null bytes in that case; a 492 also deletes
                // the partial file so the next run starts from zero.
                request.status = e.getErrorCode();
                if (e.getErrorCode() == 492) {
                    if (request.targetFile != null) {
                        request.targetFile.delete();
                    }
                }
                markStopped();
                listener.onComplete(context, request, null);
                break;
            }
        }
    }

    public final int handleUnexpectedResponse(int statusCode) {
        if (BuildConfig.enableLogging) {
            Log2.d("Download failed for other responses:" + statusCode);
        }
        // 9 is neither 1 nor 7, so download reports it as failure code 9 without retrying.
        return 9;
    }

    public final int handleServiceUnavailable(@NonNull HttpURLConnection conn) {
        if (BuildConfig.enableLogging) {
            Log2.d("Got HTTP response code 503");
        }
        // 7 turns a 503 into a retry through run's loop.
        return 7;
    }

    public final int handleRedirect(@NonNull HttpURLConnection conn, @NonNull Request2 requestDetails) {

        // run never resets rc, so redirects count across all attempts; once the count reaches 5
        // the 8 returned here becomes a failure code.
        int redirectionCount = store.getInt("rc", 5);
        if (redirectionCount >= 5) {
            return 8;
        }
        String location = conn.getHeaderField("Location");
        if (location == null) {
            // A redirect without Location is treated like a transient error and retried.
            return 7;
        }
        if (BuildConfig.enableCache) {
            Log2.d("Location :" + location);
        }
        try {
            URI base = new URI(this.request.url);
            URI next = base.resolve(new URI(location));
            requestDetails.redirectUrl = next.toString();
        } catch (URISyntaxException e) {
            if (BuildConfig.enableCache) {
                Log2.e("Couldn't resolve redirect URI " + location +
                        " for " + this.request.url);
            }
            requestDetails.redirectUrl = null;
            return 9;
        }
        // The count grows only after the target resolved, so a bad Location fails with 9 without
        // using up the limit.
        store.putInt("rc", redirectionCount + 1);
        return 7;
    }

    public final int handleResponse(@NonNull HttpURLConnection conn, @NonNull Request2 requestDetails, @NonNull ResultCallback listener) throws IOException {
        int statusCode = conn.getResponseCode();
        if (BuildConfig.enableLogging) {
            int retryTime = store.getInt("nf", 3);
            Log2.d("received response for " + conn.getURL() + " statusCode=" + statusCode + " retryTime=" + retryTime);
        }
        store.putLong("tln", conn.getLastModified());

        switch (statusCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_PARTIAL:
                return transferBody(conn, requestDetails, listener);
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case 307: // HTTP_TEMP_REDIRECT
                return handleRedirect(conn, requestDetails);
            case HttpURLConnection.HTTP_UNAVAILABLE:
                return handleServiceUnavailable(conn);
            case HttpURLConnection.HTTP_PRECON_FAILED: // 412
                // A 412 resets the file only when an ETag was stored; without one it is an
                // unexpected response (9).
                if (TextUtils.isEmpty(store.getString("het"))) {
                    return handleUnexpectedResponse(statusCode);
                }
                // fall through
            case 416: // Range Not Satisfiable
                // A 416, or a 412 with a stored ETag, deletes the partial file and clears the
                // ETag, and the 7 returned retries from byte 0.
                return resetObsoleteFile(requestDetails);
            default:
                return handleUnexpectedResponse(statusCode);
        }
    }

    public final int resetObsoleteFile(@NonNull Request2 requestDetails) {
        if (requestDetails.targetFile != null) {
            boolean removed = requestDetails.targetFile.delete();
            if (BuildConfig.enableCache) {
                Log2.d("Obsoleted file deleted, start a new file, removed:" + removed);
            }
        }
        // Clear etag
        store.putString("het", "");
        return 7;
    }

    /**
     * The new header is stored before the comparison, so an absent ETag (passed as "") clears the
     * stored one and passes; only two non-empty differing values delete the partial file and force
     * a retry from scratch.
     */
    public final int checkETag(@NonNull Request2 requestDetails, @Nullable String header) {
        String etag = store.getString("het");
        store.putString("het", header);
        if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(etag) && !etag.equals(header)) {
            if (BuildConfig.enableLogging) {
                Log2.d("header=" + header);
            }
            if (BuildConfig.enableCache) {
                Log2.d("Service resouce has changed, download cannot be resumed");
            }
            if (requestDetails.targetFile != null) {
                requestDetails.targetFile.delete();
            }
            return 7;
        }
        return 1;
    }

    public final int transferStream(@NonNull Request2 requestDetails, @NonNull ResultCallback listener, @NonNull InputStream in, @NonNull OutputStream out) {
        byte[] buffer = new byte[4096];
        long transferredByteThisTime = 0;

        while (true) {
            long totalBytes = requestDetails.totalBytes;
            // Checked before every read, so a resumed file already longer than totalBytes fails on
            // the first pass with 492, which makes run delete it.
            if (totalBytes > 0 && bytesSoFar > totalBytes && requestDetails.targetFile != null) {
                if (BuildConfig.enableCache) {
                    Log2.d("File size exceeds");
                }
                return 492;
            }
            int read;
            try {
                read = in.read(buffer);
            } catch (IOException ignored) {
                // A read error retries; bytes already written stay in the file, and
                // prepareTargetFile resumes from its length.
                return 7;
            }
            if (read == -1) {
                if (!handleStreamEnd(requestDetails, transferredByteThisTime)) {
                    return 492;
                }
                // The final progress report uses totalBytes rather than the counted bytes.
                listener.onProgress(context, requestDetails, this.request.totalBytes);
                break;
            }
            bytesSoFar += read;
            transferredByteThisTime += read;

            try {
                out.write(buffer, 0, read);
                out.flush();
            } catch (IOException ignored) {
                if (this.request.targetFile != null) {
                    // findFilesystemRoot throws IllegalArgumentException for paths outside its two
                    // roots; that escapes this method and ends up as state 491 in download's
                    // Throwable catch.
                    File root = findFilesystemRoot(this.request.targetFile.getAbsolutePath());
                    // A write error with less free space than the chunk is a hard failure (492);
                    // any other write error is retried.
                    if (IoUtils.getFreeSpace(root) < read) {
                        return 492;
                    }
                }
                return 7;
            }
            listener.onProgress(context, requestDetails, bytesSoFar);
            // Stop is polled after each chunk, so a stop takes effect within one 4096-byte write.
            if (isStopped()) {
                return 600;
            }
        }
        return 1;
    }

    /**
     * Also called after success and final failure, so isStopped is true once a task has finished.
     */
    public void markStopped() {
        synchronized (request) {
            // 2: stopped
            request.state = 2;
        }
    }

    /**
     * Turns the int states into exceptions for run: returns normally only when the response was
     * fully transferred (state 1).
     */
    public final void download(@NonNull Request2 requestDetails, @NonNull ResultCallback listener) throws DownloadFailureException, DownloadRetryException {
        if (isStopped()) {
            this.request.status = 600;
            throw new DownloadFailureException(this.request.status, " task stop");
        }
        if (BuildConfig.enableLogging) {
            Log2.d("start download " + requestDetails.toString());
        }
        if (!OfflinePackageTask.isNetworkAllowed()) {
            throw new DownloadFailureException(195, "no allow network");
        }

        // 10 means the file length already equals totalBytes, so the run ends with status 200
        // without connecting; 7 retries and any other non-1 value fails with that code.
        int state = prepareTargetFile(requestDetails);
        if (state == 10) {
            throw new DownloadFailureException(200, "Download already finished");
        } else if (state != 1) {
            if (state != 7) {
                throw new DownloadFailureException(state, "target file error");
            }
            throw new DownloadRetryException();
        }

        HttpURLConnection conn = null;
        try {
            conn = createConnection(context, requestDetails, false);
            conn.connect();
            state = handleResponse(conn, requestDetails, listener);
        } catch (IOException e) {
            if (BuildConfig.enableLogging) {
                Log2.w("HttpURLConnection connect failed", e);
            }
            throw new DownloadRetryException();
        } catch (Throwable e) {
            if (BuildConfig.enableLogging) {
                Log2.w("HttpURLConnection connect failed", e);
            }
            state = 491;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (state != 1) {
            if (state != 7) {
                throw new DownloadFailureException(state, "target file error");
            }
            throw new DownloadRetryException();
        }
    }

    public final boolean handleStreamEnd(@NonNull Request2 requestDetails, long transferredByteThisTime) {
        String header = store.getString("hcl");
        boolean sizeMismatch;
        // Content-Length is compared with the bytes of this attempt only, since a resumed response
        // carries just the remainder: resuming at 1000 of 5000 expects 4000. If it is empty or
        // matches, the running total must equal totalBytes when that is positive.
        if (!TextUtils.isEmpty(header) && transferredByteThisTime != Long.parseLong(header)) {
            sizeMismatch = true;
        } else {
            sizeMismatch = requestDetails.totalBytes > 0 && requestDetails.totalBytes != bytesSoFar;
        }
        if (BuildConfig.enableCache) {
            Log2.d("handle end of stream, excepted size:" + header +
                    ", byte transferred this time:" + transferredByteThisTime +
                    ", totalBytes:" + requestDetails.totalBytes +
                    ", bytesSoFar:" + bytesSoFar + ", matches:" + (!sizeMismatch));
        }
        // In-memory downloads never fail this check; a mismatch only fails file downloads.
        return !sizeMismatch || requestDetails.targetFile == null;
    }

    public final int readResponseHeaders(@NonNull HttpURLConnection conn, @NonNull Request2 requestDetails) {
        if (BuildConfig.enableLogging) {
            Log2.d("readResponseHeaders");
        }
        String disposition = conn.getHeaderField("Content-Disposition") == null ? "" :
                          conn.getHeaderField("Content-Disposition");
        String contentLocation = conn.getHeaderField("Content-Location") == null ? "" :
                conn.getHeaderField("Content-Location");
        String hhex = conn.getHeaderField("ETag") == null ? "" :
                conn.getHeaderField("ETag");

        // The ETag check runs first, so a changed resource retries before any length header is
        // stored.
        int fromEtagCheck = checkETag(requestDetails, hhex);
        if (fromEtagCheck != 1) {
            return fromEtagCheck;
        }
        String transferEncoding = conn.getHeaderField("Transfer-Encoding");
        // With a Transfer-Encoding header, Content-Length is ignored and hcl is cleared.
        if (transferEncoding == null) {
            String header = conn.getHeaderField("Content-Length");
            store.putString("hcl", header == null ? "" : conn.getHeaderField("Content-Length"));
        } else {
            store.putString("hcl", "");
            if (BuildConfig.enableCache) {
                Log2.d("ignoring content-length because of xfer-encoding");
            }
        }
        if (BuildConfig.enableCache) {
            Log2.d("Content-Disposition: " + disposition);
            Log2.d("Content-Length: " + store.getString("hcl"));
            Log2.d("Content-Location: " + contentLocation);
            Log2.d("Target File: " + requestDetails.targetFile);
            Log2.d("ETag: " + store.getString("het"));
            Log2.d("Transfer-Encoding: " + transferEncoding);
        }
        // Without a stored Content-Length the body must be chunked; otherwise 492 fails the run
        // and run deletes the partial file.
        boolean noSizeInfo = TextUtils.isEmpty(store.getString("hcl")) &&
                (transferEncoding == null || !transferEncoding.equalsIgnoreCase("chunked"));
        if (noSizeInfo) {
            return 492;
        }
        return 1;
    }

    public final int transferBody(@NonNull HttpURLConnection conn, @NonNull Request2 requestDetails, @NonNull ResultCallback listener) {
        InputStream in = null;
        OutputStream out;
        int state = readResponseHeaders(conn, requestDetails);
        if (state != 1) {
            return state;
        }
        if (requestDetails.headers != null && requestDetails.headerMap != null) {
            addRequestHeaders(conn, requestDetails.headers, requestDetails.headerMap);
        }
        if (isStopped()) {
            return 600;
        }

        listener.onStart(context, requestDetails, bytesSoFar);

        if (requestDetails.targetFile != null) {
            try {
                // Append mode keeps resumed bytes after the existing ones; bytesSoFar was set to
                // the file length by prepareTargetFile.
                out = new FileOutputStream(requestDetails.targetFile, true);
            } catch (FileNotFoundException e) {
                if (BuildConfig.enableCache) {
                    e.printStackTrace();
                }
                return 492;
            }
        } else {
            out = new ByteArrayOutputStream();
        }

        String contentEncoding = conn.getContentEncoding();

        try {
            in = conn.getInputStream();
            if (in == null) {
                return 7;
            }

            // Content-Length counts encoded bytes while transferStream counts decoded ones, so hcl
            // is cleared and handleStreamEnd falls back to totalBytes.
            if (contentEncoding != null && contentEncoding.contains("gzip")) {
                in = new GZIPInputStream(in);
                store.putString("hcl", "");
            } else if (contentEncoding != null && contentEncoding.contains("deflate")) {
                in = new InflaterInputStream(in);
                store.putString("hcl", "");
            }

            state = transferStream(requestDetails, listener, in, out);
        } catch (IOException ignored) {
            return 7;
        } finally {
            // Both streams are closed before toByteArray is read; a ByteArrayOutputStream stays
            // readable after close.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }

        if (state == 1) {
            requestDetails.status = 200;
            markStopped();
            if (requestDetails.targetFile != null) {
                listener.onComplete(context, requestDetails, null);
            } else {
                byte[] responseBytes = ((ByteArrayOutputStream) out).toByteArray();
                listener.onComplete(context, requestDetails, responseBytes);
            }
            // The store entry keyed from the URL is removed only after a complete transfer.
            store.remove(UrlKeys.make(requestDetails.url));
        }
        return state;
    }


    /**
     * In-memory requests skip all file checks; file downloads need a positive totalBytes and
     * enough free space, else 492.
     */
    public final int prepareTargetFile(@NonNull Request2 downloadDetails) {
        if (downloadDetails.targetFile == null) {
            return 1;
        }
        if (downloadDetails.totalBytes <= 0) {
            return 492;
        }

        if (!checkFreeSpace(downloadDetails.targetFile.getAbsolutePath())) {
            return 492;
        }
        bytesSoFar = 0;
        if (downloadDetails.targetFile.exists()) {
            // Holds the file length, which is the resume offset.
            long fileLastModified = downloadDetails.targetFile.length();
            if (fileLastModified == 0) {
                if (BuildConfig.enableCache) {
                    Log2.d("Obsoleted file deleted");
                }
                downloadDetails.targetFile.delete();
            } else {
                if (BuildConfig.enableCache) {
                    Log2.d("Download resumed from:" + fileLastModified);
                }
                // A length equal to totalBytes returns 10; otherwise, for example 3000 of 5000,
                // bytesSoFar becomes 3000 and the download continues from there.
                if (fileLastModified == this.request.totalBytes) {
                    return 10;
                } else {
                    bytesSoFar = fileLastModified;
                }
            }
        } else {
            // Create parent directory if not exists
            File parent = downloadDetails.targetFile.getParentFile();
            // A missing parent that cannot be created fails with 492.
            if (parent != null && !IoUtils.createDirectories(parent)) {
                return 492;
            }
        }
        return 1;
    }

    /**
     * Chooses the root by path prefix, checking the download cache directory before the app files
     * directory.
     */
    public final File findFilesystemRoot(@NonNull String path) {
        File cache = Environment.getDownloadCacheDirectory();
        if (path.startsWith(cache.getPath())) {
            return cache;
        }
        File data = context.getApplicationContext().getFilesDir();
        if (path.startsWith(data.getPath())) {
            return data;
        }
        throw new IllegalArgumentException("Cannot determine filesystem root for " + path);
    }

    /**
     * Shares the request lock with markStopped, so a stop set on another thread is seen here.
     */
    public final boolean isStopped() {
        synchronized (request) {
            return this.request.state == 2;
        }
    }

}
