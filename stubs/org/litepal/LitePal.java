/** Stand-in for LitePal (org.litepal): working replacement. Models extending LitePalSupport are stored in a real SQLite database ("litepal.db") through android.database.sqlite, one table per model class; conditions are SQL fragments whose values go in as ? arguments. */
package org.litepal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.Arrays;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static SQLiteDatabase database;
    @SuppressLint("StaticFieldLeak")
    private static Context openedWith;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The open database, in the running application's data (found through
     * android.app.ActivityThread), or else in the context given to initialize(). It is reopened,
     * and the table cache cleared, when that context changes.
     */
    public static synchronized SQLiteDatabase database() {
        Context current = null;
        try {
            current = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
            // not running inside an app process: rely on initialize()
        }
        if (current == null) current = context;
        if (current == null) throw new IllegalStateException("LitePal is not initialized");
        if (database == null || !database.isOpen() || current != openedWith) {
            if (database != null && database.isOpen()) database.close();
            ModelTable.clearCache();
            database = current.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            openedWith = current;
        }
        return database;
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        ModelTable table = ModelTable.of(modelClass);
        try (Cursor cursor = database().query(table.sqlName, null, "id = ?", new String[]{String.valueOf(id)},
                null, null, null)) {
            return cursor.moveToFirst() ? table.<T>read(cursor) : null;
        }
    }

    /** The row with the lowest id, or null. */
    public static <T> T findFirst(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        try (Cursor cursor = database().query(table.sqlName, null, null, null, null, null, "id asc", "1")) {
            return cursor.moveToFirst() ? table.<T>read(cursor) : null;
        }
    }

    /** conditions[0] is a where fragment such as "uid=?", the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        ModelTable table = ModelTable.of(modelClass);
        return database().delete(table.sqlName, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the where fragment (all rows when none is given). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        return database().delete(table.sqlName, selection == null ? "1" : selection, args);
    }
}
