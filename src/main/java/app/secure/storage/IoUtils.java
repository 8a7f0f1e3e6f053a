package app.secure.storage;

import android.database.Cursor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File and stream helpers of the storage and download code.
 */
public class IoUtils {

    /**
     * The folder of a type (and sub folder) under the storage root, made when create is true.
     */
    public static File resolveDir(String type, String subDir, boolean create) {
        File dir = new File(StorageDirs.rootDir, type);
        if (subDir != null) {
            dir = new File(dir, subDir);
        }
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * As resolveDir; with mustExist, a folder that is not there afterwards is an error.
     */
    public static File resolveDirWithFlags(String type, String subDir, boolean create, boolean mustExist) throws IOException {
        File dir = resolveDir(type, subDir, create);
        if (mustExist && !dir.isDirectory()) {
            throw new IOException("No directory: " + dir.getAbsolutePath());
        }
        return dir;
    }

    public static boolean createDirectories(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static long getFreeSpace(File dir) {
        return dir.getUsableSpace();
    }

    public static void close(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
