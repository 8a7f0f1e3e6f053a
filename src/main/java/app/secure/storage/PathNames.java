package app.secure.storage;

/**
 * Folder names of the storage tree (StorageDirs).
 */
public class PathNames {
    public static String rootName() {
        return "secure_storage";
    }

    public static String cacheName() {
        return "cache";
    }

    public static String legacyName() {
        return "legacy";
    }
}
