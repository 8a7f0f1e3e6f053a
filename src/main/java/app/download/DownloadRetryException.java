package app.download;

/**
 * A download attempt that failed in a way another attempt may get past; HttpDownloadTask waits the
 * retry delay before it tries again.
 */
public class DownloadRetryException extends Exception {
    public static final int RETRY_DELAY_MS = 1000;

    public int getRetryDelay() {
        return RETRY_DELAY_MS;
    }
}
