/*
 * Resolves app storage directories and moves legacy subdirectories into their new locations before
 * handing one out. getDir feeds the storageReady flag into migrate as autoInit. migrate runs only
 * while the device is offline; when creation is not allowed it moves the download and .cache
 * trees, and it then refreshes storageReady through a permission check. Both migrate and
 * checkStoragePermission synchronize on the class.
 */
package app.secure.storage;

import android.Manifest;
import android.content.pm.PackageManager;

import com.tools.app.AppContext;
import com.tools.app.utils.FileUtils2;

import core.ConnectivityUtil;

import java.io.File;
import java.io.IOException;

public class StorageDirs {

  public static final File filesDir = AppContext.get().getFilesDir();

  public static final File rootDir = new File(filesDir, PathNames.rootName());

  public static final File cacheDir = new File(rootDir, PathNames.cacheName());

  /**
   * Starts true. Once it is set false, getDir passes autoInit false and migrate returns early, so
   * the flag stays false until checkStoragePermission is called directly.
   */
  public static boolean storageReady = true;

  public static File getDir(String type, String subDir, boolean create) {
    return getMigratedDir(type, subDir, create, storageReady);
  }

  public static File getDownloadDir(boolean create, String contentType) {
    return getDir("download", contentType, create);
  }


  public static File getMigratedDir(String type, String subDir, boolean autoCreate, boolean autoInit) {
    migrate(autoCreate, autoInit);
    return IoUtils.resolveDir(type, subDir, autoCreate);
  }

  /**
   * Moves root/type/<legacy> to the resolved type directory, copying only when the target is
   * absent, then deletes the legacy directory and an empty parent. Returns false only when there
   * is nothing to migrate; an IOException still returns true.
   */
  public static boolean migrateDirectory(File root, String type) {
    File parent = new File(root, type);

    File oldDir = new File(parent, PathNames.legacyName());
    if (!oldDir.exists()) {
      if (BuildConfig.enableCache) {
        Log2.debug("Skip migrate: source file not exists: " + oldDir.getAbsolutePath());
      }
      return false;
    }

    try {
      if (BuildConfig.enableCache) {
        Log2.debug("Start migrate directory: " + oldDir.getAbsolutePath());
      }
      File newDir = IoUtils.resolveDirWithFlags(type, null, false, false);
      if (!newDir.exists()) {
        if (BuildConfig.enableCache) {
          Log2.debug("Target directory not exist, copy old one");
        }
        FileUtils2.copy(oldDir, newDir, false);
      }
      FileUtils2.delete(oldDir);
      if (BuildConfig.enableCache) {
        Log2.debug("Finish migrate directory: " + newDir.getAbsolutePath());
      }

      // Removing an empty parent leaves no bare root/type directory behind.
      if (FileUtils2.isEmpty(parent)) {
        FileUtils2.delete(parent);
      }
      return true;
    } catch (IOException e) {
      if (BuildConfig.enableCache) {
        Log2.warn("Error to migrate root path", e);
      }
    }
    return true;
  }

  synchronized public static void migrate(boolean allowCreate, boolean autoInit) {
    if (BuildConfig.enableCache) {
      Log2.debug("Try migrate @thread[" + Thread.currentThread().getName() + "]");
    }
    // no migration while the network is connected or auto init is off.
    if (ConnectivityUtil.INSTANCE.isConnected(AppContext.get()) || !autoInit) {
      return;
    }

    if (!allowCreate) {
      File root = cacheDir;
      migrateDirectory(root, "download");
      migrateDirectory(root, ".cache");

      //delete old directory when empty.
      if (FileUtils2.isEmpty(rootDir)) {
        FileUtils2.delete(rootDir);
      }
    }
    //update storageReady flag.
    checkStoragePermission();
  }

  //check app has storage permission or not.
  synchronized public static void checkStoragePermission() {

    int readPerm = AppContext.get().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

    if (readPerm == PackageManager.PERMISSION_GRANTED
        && AppContext.get().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      // With both permissions granted, storage counts as ready when cacheDir/download or
      // cacheDir/.cache exists.
      boolean ready = new File(cacheDir, "download").exists();
      if (!ready) {
        ready = new File(cacheDir, ".cache").exists();
      }
      storageReady = ready;
    } else {
      storageReady = false;
    }
  }

}
