package com.galnotra.soalujianipa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's storage: the user, one score row per quiz and the settings, in SQLite. Every adapter
 * has its own helper, so closing one adapter leaves the connection of another one open.
 */
public class DBAdapter {
    private static final String DATABASE_NAME = "soalujianipa.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_USER = "user";
    private static final String TABLE_QUIS = "quiz";
    private static final String TABLE_SETTING = "setting";

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Callers read the columns by index, so their order is fixed.
            db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, name TEXT)");
            db.execSQL("CREATE TABLE quiz (id INTEGER PRIMARY KEY, title TEXT, score INTEGER)");
            db.execSQL("CREATE TABLE setting (id INTEGER PRIMARY KEY, name TEXT, value INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DBAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public DBAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    private static ContentValues values(String nameColumn, String name, String valueColumn, int value) {
        ContentValues values = new ContentValues();
        values.put(nameColumn, name);
        values.put(valueColumn, value);
        return values;
    }

    private long insert(String table, int id, ContentValues values) {
        values.put("id", id);
        return db.insert(table, null, values);
    }

    private boolean update(String table, int id, ContentValues values) {
        return db.update(table, values, "id=?", new String[]{String.valueOf(id)}) > 0;
    }

    /** The row with this id, already at its first row; with no such row, reading it throws. */
    private Cursor get(String table, long id) {
        Cursor cursor = db.query(table, null, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    public long insertUser(int id, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return insert(TABLE_USER, id, values);
    }

    public Cursor getUser(long id) {
        return get(TABLE_USER, id);
    }

    public long insertQuis(int id, String title, int score) {
        return insert(TABLE_QUIS, id, values("title", title, "score", score));
    }

    public Cursor getQuis(long id) {
        return get(TABLE_QUIS, id);
    }

    public boolean updateQuis(int id, String title, int score) {
        return update(TABLE_QUIS, id, values("title", title, "score", score));
    }

    /** One list per quiz row: id, title and score, the score an Integer at index 2. */
    public ArrayList<ArrayList<Object>> getAllNilai() {
        ArrayList<ArrayList<Object>> rows = new ArrayList<>();
        Cursor cursor = db.query(TABLE_QUIS, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            ArrayList<Object> row = new ArrayList<>();
            row.add(cursor.getInt(0));
            row.add(cursor.getString(1));
            row.add(cursor.getInt(2));
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    public long insertSetting(int id, String name, int value) {
        return insert(TABLE_SETTING, id, values("name", name, "value", value));
    }

    public Cursor getSetting(long id) {
        return get(TABLE_SETTING, id);
    }

    public boolean updateSetting(int id, String name, int value) {
        return update(TABLE_SETTING, id, values("name", name, "value", value));
    }

    /** Empties the three tables, so that the launcher writes its seed again. */
    public void reset() {
        db.delete(TABLE_USER, null, null);
        db.delete(TABLE_QUIS, null, null);
        db.delete(TABLE_SETTING, null, null);
    }
}
