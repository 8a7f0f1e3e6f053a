/*
 * Plain mutable holder of four public fields; strings start null, enabled starts false.
 */
package app.secure.storage;

public class FileMeta {

    public String key;
    public String value;
    public String tag;
    public boolean enabled;
}
