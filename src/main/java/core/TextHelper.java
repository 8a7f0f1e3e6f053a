package core;

/**
 * Text helpers of AppLog's config and the report SDK.
 */
public final class TextHelper {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text with each character that a file name can't hold made "_". */
    public static String toFileName(String text) {
        return text == null ? "" : text.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** A value as the server sent it, trimmed; null stays null. */
    public static String convert(String text) {
        return text == null ? null : text.trim();
    }
}
