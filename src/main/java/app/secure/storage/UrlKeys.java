package app.secure.storage;

/**
 * The key a URL's download state is kept under.
 */
public class UrlKeys {
    public static String make(String url) {
        return CryptoUtil.hashString(url);
    }
}
