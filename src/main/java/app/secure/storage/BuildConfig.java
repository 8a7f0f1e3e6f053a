package app.secure.storage;

public class BuildConfig {
    // 正式環境請設為 "prod"；測試期間改為 "test"；開發環境為 "dev"。
    public static String environment = "test";

    public static boolean enableLogging = true;
    public static boolean enableChecks = true;
    public static boolean enableCache = true;
}
