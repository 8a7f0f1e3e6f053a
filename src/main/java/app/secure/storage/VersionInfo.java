/*
 * Supplies a fixed version string that never changes at runtime.
 */
package app.secure.storage;

public class VersionInfo {

    public static String getVersion() {
        return "hw-1.2.0";
    }
}
