/*
 * Opens named preference stores backed by a '<name>.sp' file in the app's database directory and
 * reuses one open instance per file name. open validates its input, checks the flags, and then
 * either creates a SecurePrefsImpl or returns the cached one after checking its password.
 */
package app.secure.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SecurePrefs {

  /**
   * Weakly keyed, so an entry can vanish once its name string is no longer referenced elsewhere.
   */
  public static final Map<String, SecurePrefs> instances = new WeakHashMap<>();

  public static final int OPEN_FLAGS_CREATE = 0x0;
  public static final int OPEN_FLAGS_EXISTING_ONLY = 0x1;

  public static SecurePrefs create(Context context, String name, char[] password) {
    return SecurePrefs.open(context, name, password, OPEN_FLAGS_CREATE);
  }

  public static SecurePrefs open(Context context, String name, char[] password, int flags) {
    // Invalid arguments give null, while unknown flags throw.
    if (context == null || TextUtils.isEmpty(name) || password == null || password.length == 0) {
      return null;
    }
    if (flags != OPEN_FLAGS_EXISTING_ONLY && flags != OPEN_FLAGS_CREATE) {
      throw new RuntimeException("Unknwon open flags: " + flags);
    }

    String realName = name + ".sp";
    File dbFile = context.getDatabasePath(realName);
    if (flags == OPEN_FLAGS_EXISTING_ONLY && (!dbFile.exists() || !dbFile.isFile())) {
      return null;
    }

    synchronized (SecurePrefs.instances) {
      SecurePrefs pi = SecurePrefs.instances.get(realName);
      // A closed instance is replaced; a live one is returned only if the password matches, and
      // otherwise open throws.
      if (pi == null || pi.isClosed()) {
        pi = new SecurePrefsImpl(context, realName, password, flags);
        SecurePrefs.instances.put(realName, pi);
      } else if (pi instanceof SecurePrefsImpl) {
        SecurePrefsImpl pi2 = (SecurePrefsImpl) pi;
        if (!pi2.checkPassword(password)) {
          throw new RuntimeException("pi.checkPassword(password) == false");
        }
      }
      return pi;
    }
  }

  public abstract BaseStore getSection(String name);

  public abstract boolean isClosed();
}
