/*
 * Null-tolerant wrappers over PackageManager lookups that turn missing input or failed queries
 * into sentinel results.
 */
package app.secure.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils {

  /**
   * Returns -1 for a null context, an empty name, an uninstalled package or a null PackageInfo.
   */
  public static int getVersionCode(Context context, String packageName) {
    if (context == null || TextUtils.isEmpty(packageName)) {
      return -1;
    }

    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo info = pm.getPackageInfo(packageName, 0);
      if (info != null) {
        return info.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // OK
    }
    return -1;

  }

  public static String getInstallerPackage(Context context, String packageName) {
    if (context == null || TextUtils.isEmpty(packageName)) {
      return null;
    }

    PackageManager manager = context.getPackageManager();
    // Any exception, not only an unknown package, yields null.
    try {
      return manager.getInstallerPackageName(packageName);
    } catch (Exception e) {
      // OK
    }
    return null;

  }
}
