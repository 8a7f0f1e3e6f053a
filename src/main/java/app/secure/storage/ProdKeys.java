package app.secure.storage;

/**
 * The production storage key (a placeholder: no real key ships here).
 */
public class ProdKeys {
    public static final String key = "REPLACE_WITH_PROD_KEY";
}
