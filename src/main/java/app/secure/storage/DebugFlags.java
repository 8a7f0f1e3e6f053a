package app.secure.storage;

/**
 * Whether the store and the decoder log what they do (enabled), and each write's timing (verbose).
 */
public class DebugFlags {
    public static boolean enabled = BuildConfig.enableLogging;
    public static boolean verbose = false;
}
