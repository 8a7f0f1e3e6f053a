/*
 * Keeps a section's values in one table of a named database file, with a text key column k as
 * primary key and a blob column v. Every call asks StoreContext for the database again, which
 * gives back the cached handle while it is open and reopens the file otherwise. Reads, single
 * writes and the table checks catch runtime failures and answer null, -1 or false instead of
 * throwing, while writeBatch groups deletes and replaces in one transaction.
 */
package app.secure.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Where a SecureStore's encrypted values lie: a table of the owner's database file, one row per
 * hashed key.
 */
public final class FileStorage {
    public final StoreContext context;
    public final String fileName;
    public final String section;
    public final String table;

    public FileStorage(StoreContext context, String fileName, String section) {
        this.context = context;
        this.fileName = fileName;
        this.section = section;
        // The section is wrapped in double quotes with inner quotes doubled, so a section like a"b
        // becomes "a""b" and can be pasted into SQL as an identifier.
        this.table = "\"" + section.replace("\"", "\"\"") + "\"";
    }

    public SQLiteDatabase db() {
        return context.database(fileName);
    }

    public boolean exists() {
        // sqlite_master stores the table's name without quotes, so the raw section is bound here
        // rather than the quoted table.
        try (Cursor c = db().rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{section})) {
            return c.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean canCreate() {
        try {
            // IF NOT EXISTS makes repeated calls harmless; true only says the statement ran
            // without error.
            db().execSQL("CREATE TABLE IF NOT EXISTS " + table + " (k TEXT PRIMARY KEY, v BLOB)");
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public byte[] read(String name) {
        try (Cursor c = db().query(table, new String[]{"v"}, "k = ?", new String[]{name}, null, null, null)) {
            // A key with no row answers null, the same as a failed query.
            return c.moveToFirst() ? c.getBlob(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The row id written, or -1. */
    public long write(String name, byte[] bytes) {
        ContentValues values = new ContentValues();
        values.put("k", name);
        values.put("v", bytes);
        try {
            // replace inserts or overwrites the row whose primary key k equals name, and answers
            // -1 when it fails.
            return db().replace(table, null, values);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Writes the first count entries in one transaction; an entry without bytes is removed. */
    public void writeBatch(PendingEntry[] batch, int count) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (int i = 0; i < count; i++) {
                PendingEntry entry = batch[i];
                // An entry with null bytes stands for a removed value, so its row is deleted.
                if (entry.bytes == null) {
                    db.delete(table, "k = ?", new String[]{entry.name});
                } else {
                    // write calls db() again, which returns this same open handle, so the write
                    // joins the transaction; a failed write answers -1 and the loop goes on.
                    write(entry.name, entry.bytes);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached, so an
            // exception thrown by delete rolls back the whole batch.
            db.endTransaction();
        }
    }
}
