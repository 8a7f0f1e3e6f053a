package app.secure.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * The app context of the stores and the database files they are kept in, opened once each.
 */
public final class StoreContext {
    public final Context context;
    public final Map<String, SQLiteDatabase> databases = new HashMap<>();

    public StoreContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized SQLiteDatabase database(String fileName) {
        SQLiteDatabase db = databases.get(fileName);
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(fileName, Context.MODE_PRIVATE, null);
            databases.put(fileName, db);
        }
        return db;
    }
}
