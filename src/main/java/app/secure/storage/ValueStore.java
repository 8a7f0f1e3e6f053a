/*
 * Stores typed values as columns of a single SQLite row, chosen by the url given at construction,
 * in a table that shares its name with the database file. Put methods update one column of that
 * row, and getters read the whole row through queryValues and pick one column. addUrl inserts a
 * blank row for a url and remove deletes one. DbHelper opens and closes the database around every
 * operation and logs and swallows errors, so callers see false, defaults or empty results instead
 * of exceptions.
 */
package app.secure.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ValueStore implements Store {

  public DbHelper db;

  public ValueStore(Context context, String dbName, String url) {
    this.db = new DbHelper(context, dbName, url);
  }

  @Override
  public boolean putInt(@NonNull String key, int value) {
    ContentValues values = new ContentValues();
    // The key names a column: putInt("rc", 3) runs UPDATE ... SET rc = 3 WHERE url = this store's
    // key. A key outside the six columns makes the update fail, and the method returns false.
    values.put(key, value);

    // Returns false until the row exists, so addUrl must have inserted it first.
    return this.db.updateValues(values);
  }

  @Override
  public boolean putLong(@NonNull String key, long value) {
    ContentValues values = new ContentValues();
    values.put(key, value);

    return this.db.updateValues(values);
  }

  @Override
  public boolean putString(@NonNull String key, String value) {
    ContentValues values = new ContentValues();
    values.put(key, value);

    return this.db.updateValues(values);
  }

  @Override
  public int getInt(@NonNull String key, int defaultValue){
    // A missing row or a failed query yields empty values, so the default is returned.
    ContentValues values = this.db.queryValues();
    Integer ret = values.getAsInteger(key);
    if (ret == null) {
      return defaultValue;
    }
    return ret;
  }

  @Override
  public long getLong(@NonNull String key, long defaultValue){
    ContentValues values = this.db.queryValues();
    Long ret = values.getAsLong(key);
    if (ret == null) {
      return defaultValue;
    }
    return ret;
  }

  @Override
  @Nullable
  public String getString(@NonNull String key){
    // Returns null when the row or the column is absent.
    ContentValues values = this.db.queryValues();
    return values.getAsString(key);
  }

  @Override
  public void addUrl(@NonNull String url) {
    // Checks every stored url, so adding a url that is already present does nothing.
    List<String> urlList = this.db.listUrls();
    if (urlList.contains(url)) {
      return;
    }
    ContentValues values = new ContentValues();
    values.put("url", url);//url TEXT, tln INTEGER, het TEXT, hcl TEXT, rc INTEGER, nf INTEGER

    values.put("tln", 0);
    values.put("het", "");
    values.put("hcl", "");
    values.put("rc", 0);
    values.put("nf", 0);

    // A failed insert is not reported to the caller.
    this.db.insertValues(values);
  }

  @Override
  public void remove(@NonNull String key) {
    // Deletes by the given url, which need not be this store's own key.
    this.db.deleteUrl(key);
  }

  /**
   * Version-1 open helper whose table name equals the database name; because the name is
   * concatenated into SQL, it must be a valid SQL identifier.
   */
  public class DbHelper extends SQLiteOpenHelper {
    public final String key;
    public final String table;
    /**
     * This order matches the positional reads, indices 0 to 5, in queryValues.
     */
    public final String[] COLUMNS = {"url", "tln", "het", "hcl", "rc", "nf"};

    public final String createSql;

    public DbHelper(Context context, String name, String key) {
      super(context, name, null, 1);
      this.key = key;
      this.table = name;
      this.createSql = "CREATE TABLE " + name + " (url TEXT PRIMARY KEY , tln INTEGER, het TEXT, hcl TEXT, rc INTEGER, nf INTEGER);";
    }

    @NonNull
    public List<String> listUrls() {
      List<String> urlList = new ArrayList<>();

      SQLiteDatabase db = null;
      Cursor cursor = null;
      try {
        // Each helper method opens a database and closes it in finally, so no connection outlives
        // a call.
        db = getReadableDatabase();
        // SQL: select url from table
        cursor = db.query(this.table, new String[]{"url"}, null, null, null, null, null);
        // An empty table gives an empty list; a failure partway through returns the urls read so
        // far.
        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();
          do {
            int urlIdx = cursor.getColumnIndex("url");
            String url = cursor.getString(urlIdx);

            urlList.add(url);
          } while (cursor.moveToNext());
          cursor.close();
        }
      } catch (Exception e) {
        if (BuildConfig.enableLogging) {
          Log2.error("getURLKeyList failed" + e);
        }
      } finally {
        IoUtils.close(cursor);
        IoUtils.closeQuietly(db);
      }

      return urlList;
    }

    public void insertValues(ContentValues values) {
      SQLiteDatabase db = null;
      try {
        db = getWritableDatabase();
        // SQL: INSERT INTO table_name(columns) VALUES (?, ?, ...)
        db.insert(this.table, null, values);
      } catch (Exception e) {
        if (BuildConfig.enableLogging) {
          Log2.error("insert contentvalue failed" + e);
        }
      } finally {
        IoUtils.closeQuietly(db);
      }
    }

    public void deleteUrl(String url) {
      SQLiteDatabase db = null;
      try {
        db = getWritableDatabase();
        // SQL: delete from table where url = ?
        db.delete(this.table, "url = ? ", new String[]{String.valueOf(url)});
      } catch (Exception e) {
        if (BuildConfig.enableLogging) {
          Log2.error("query contentvalue failed" + e);
        }
      } finally {
        IoUtils.closeQuietly(db);
      }
    }

    @NonNull
    public ContentValues queryValues() {
      ContentValues values = new ContentValues();

      //select from table where url = ?
      SQLiteDatabase db = null;
      Cursor cursor = null;
      try {
        db = getReadableDatabase();
        // Only the first matching row is read; url is the primary key, so there is at most one.
        cursor = db.query(this.table, this.COLUMNS, "url = ? ", new String[]{this.key}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();

          values.put("url", cursor.getString(0));
          values.put("tln", cursor.getInt(1));
          values.put("het", cursor.getString(2));
          values.put("hcl", cursor.getString(3));
          values.put("rc", cursor.getInt(4));
          values.put("nf", cursor.getInt(5));
        }
      } catch (Exception e) {
        if (BuildConfig.enableLogging) {
          Log2.error("query contentvalue failed" + e);
        }
      } finally {
        IoUtils.close(cursor);
        IoUtils.closeQuietly(db);
      }
      return values;
    }

    public boolean updateValues(ContentValues values) {
      boolean updated = false;
      SQLiteDatabase db = null;
      try {
        db = getWritableDatabase();
        int result = db.update(this.table, values, "url = ? ", new String[]{this.key});
        // True only when at least one row matched this key.
        updated = result > 0;
      } catch (Exception e) {
        if (BuildConfig.enableLogging) {
          Log2.error("update contentvalue failed" + e);
        }
      } finally {
        IoUtils.closeQuietly(db);
      }
      return updated;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      if (BuildConfig.enableLogging) {
        Log2.debug("Create db " + this.table);
      }
      db.execSQL(this.createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (BuildConfig.enableLogging) {
        Log2.debug("AppDatabase onUpgrade from " +  oldVersion + " to " + newVersion + ".");
      }

      // An upgrade drops the table and recreates it empty, losing all rows.
      db.execSQL("DROP TABLE if exists " + this.table);
      db.execSQL(this.createSql);
    }
  }
}
