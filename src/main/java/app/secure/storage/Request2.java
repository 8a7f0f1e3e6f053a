package app.secure.storage;

import java.io.File;
import java.util.Map;

/**
 * One download request: where it comes from, where it goes (null: kept in memory), how big it is,
 * and how it stands (state 2: stopped; status: an HTTP-like result code).
 */
public class Request2 {
    public String url;
    public String redirectUrl;
    public File targetFile;
    public long totalBytes;
    public int state;
    public int status;
    /** Names of the answer's headers to keep in headerMap. */
    public String[] headers;
    public Map<String, String> headerMap;

    @Override
    public String toString() {
        return "Request2{url=" + url + ", targetFile=" + targetFile + ", totalBytes=" + totalBytes
                + ", state=" + state + ", status=" + status + "}";
    }
}
