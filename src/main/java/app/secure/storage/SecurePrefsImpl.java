package app.secure.storage;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A SecurePrefs file: a database of sections (SecureStore), each value encrypted with a key made
 * from the password, the app's package and the environment's key (CryptoUtil.buildSalt).
 */
public final class SecurePrefsImpl extends SecurePrefs {
    public final StoreContext storeContext;
    public final String name;
    public final char[] password;
    public final CipherEngine cipher;
    public final Map<String, SecureStore> sections = new HashMap<>();

    public SecurePrefsImpl(Context context, String name, char[] password, int flags) {
        this.storeContext = new StoreContext(context);
        this.name = name;
        this.password = password.clone();
        this.cipher = new CipherEngine(CryptoUtil.buildSalt(storeContext.context, EnvConfig.getEnvironmentKey(), password));
    }

    public String getName() {
        return name;
    }

    public boolean checkPassword(char[] password) {
        return Arrays.equals(this.password, password);
    }

    /** A section is about to load: the owner's database file is opened (made on first use). */
    public void onStorageReady() {
        storeContext.database(name);
    }

    @Override
    public synchronized BaseStore getSection(String sectionName) {
        SecureStore store = sections.get(sectionName);
        if (store == null) {
            store = new SecureStore(storeContext, this, sectionName);
            sections.put(sectionName, store);
            store.initialize(cipher);
        }
        return store;
    }

    /** Nothing closes a SecurePrefs here. */
    @Override
    public boolean isClosed() {
        return false;
    }
}
