/** Part of the LitePal stand-in (org.litepal.crud): maps a model class to its SQLite table (one column per storable non-static field, "id" as the primary key), creating and extending the table on first use. Working replacement, internal. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Here a table is created from the model class on first use and only ever gains columns; real
 * LitePal builds tables from the classes listed in litepal.xml and, when that file's version goes
 * up, upgrades them, dropping the columns of removed fields.
 */
public final class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    public final String name;
    /** The table name quoted for use in SQL. */
    public final String sqlName;
    private final Class<?> modelClass;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName();
        this.sqlName = quote(name);
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                if (sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id") && isIntegral(f.getType())) {
                    if (idField == null) idField = f;
                } else {
                    columns.add(f);
                }
            }
        }
    }

    /** Forgets which tables were checked; called when another database is opened. */
    public static synchronized void clearCache() {
        TABLES.clear();
    }

    /** The table for a model class, created or given new columns the first time it is used in this process. */
    public static ModelTable of(Class<?> modelClass) {
        // The database is fetched first so that its lock is never taken while this class's is held.
        SQLiteDatabase db = LitePal.database();
        synchronized (ModelTable.class) {
            ModelTable table = TABLES.get(modelClass);
            if (table == null) {
                table = new ModelTable(modelClass);
                table.createOrExtend(db);
                TABLES.put(modelClass, table);
            }
            return table;
        }
    }

    private void createOrExtend(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(name) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : columns) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
            }
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /**
     * Only strings, int, long, short, boolean, double and float, and their wrappers, get a column;
     * fields of any other type, such as java.util.Date or byte[], which LitePal does store, are
     * left out without notice.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static boolean isDefault(Object value) {
        if (value == null) return true;
        if (value instanceof Boolean) return !((Boolean) value);
        if (value instanceof Number) return ((Number) value).doubleValue() == 0d;
        return false;
    }

    /** Column values of a model; with skipDefaults, fields holding their type's default are left out. */
    ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                Object v = f.get(model);
                if (skipDefaults && isDefault(v)) continue;
                String key = f.getName();
                if (v == null) values.putNull(key);
                else if (v instanceof String) values.put(key, (String) v);
                else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Integer || v instanceof Short) values.put(key, ((Number) v).intValue());
                else if (v instanceof Long) values.put(key, (Long) v);
                else if (v instanceof Float) values.put(key, (Float) v);
                else if (v instanceof Double) values.put(key, (Double) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Records the row id on the model (baseObjId and its own id field). */
    void assignId(LitePalSupport model, long rowId) {
        model.baseObjId = rowId;
        if (idField == null) return;
        try {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) idField.set(model, (int) rowId);
            else idField.set(model, rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the cursor's current row into a new model instance. */
    @SuppressWarnings("unchecked")
    public <T> T read(Cursor cursor) {
        try {
            Constructor<?> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = (T) ctor.newInstance();
            for (Field f : columns) {
                int index = cursor.getColumnIndex(f.getName());
                if (index < 0) continue;
                Class<?> t = f.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) f.set(model, null);
                    continue;
                }
                if (t == String.class) f.set(model, cursor.getString(index));
                else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(index));
                else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(index));
                else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(index));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(index) != 0);
                else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(index));
                else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(index));
            }
            if (model instanceof LitePalSupport) {
                assignId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }
}
