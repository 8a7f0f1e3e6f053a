/*
 * Picks a key string by BuildConfig.environment: "prod" and any unrecognised value give
 * ProdKeys.key, while "dev" and "test" give DevKeys.key. getKeyChars returns a fixed literal as
 * chars.
 */
package app.secure.storage;

/**
 * 依 BuildConfig.environment 取得對應環境的金鑰。
 */
public class EnvConfig {
    public static String getEnvironmentKey() {
        final String env = BuildConfig.environment;
        if ("prod".equals(env)) {
            return ProdKeys.key;
        } else if ("dev".equals(env)) {
            return DevKeys.key;
        } else if ("test".equals(env)) {
            return DevKeys.key;
        } else {
            return ProdKeys.key;
        }
    }

    public static char[] getKeyChars() {
        return "REPLACE_WITH_STORAGE_KEY".toCharArray();
    }
}
