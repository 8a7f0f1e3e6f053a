package app.download;

/**
 * A download that ends without a retry: the status code the request gets and what went wrong.
 */
public class DownloadFailureException extends Exception {
    public final int errorCode;
    public final String detail;

    public DownloadFailureException(int errorCode, String detail) {
        super(errorCode + ": " + detail);
        this.errorCode = errorCode;
        this.detail = detail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDetail() {
        return detail;
    }
}
