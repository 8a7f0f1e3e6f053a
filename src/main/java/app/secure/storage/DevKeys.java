package app.secure.storage;

/**
 * The development and test storage key (a placeholder: no real key ships here).
 */
public class DevKeys {
    public static final String key = "REPLACE_WITH_DEV_KEY";
}
