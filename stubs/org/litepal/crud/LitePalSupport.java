/** Stand-in for LitePal's LitePalSupport (org.litepal.crud): working replacement. A model's fields are stored in its own SQLite table through android.database.sqlite; see org.litepal.LitePal. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id of this object; 0 while it is not stored. Mirrors the model's own id field when it has one. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /** Whether this object has a row in the database. */
    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts this object (or, when it is already stored, rewrites its row with every field) and
     * sets its id. Returns false when the database refuses the write.
     */
    public boolean save() {
        try {
            ModelTable table = ModelTable.of(getClass());
            ContentValues values = table.values(this, false);
            if (isSaved() && LitePal.database().update(table.sqlName, values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long rowId = LitePal.database().insertOrThrow(table.sqlName, null, values);
            table.assignId(this, rowId);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Writes this object's non-default fields (non-null objects, non-zero numbers, true booleans)
     * into the row with the given id. Returns the number of rows changed.
     */
    public int update(long id) {
        ModelTable table = ModelTable.of(getClass());
        ContentValues values = table.values(this, true);
        if (values.size() == 0) return 0;
        int rows = LitePal.database().update(table.sqlName, values, "id = ?", new String[]{String.valueOf(id)});
        if (rows > 0 && !isSaved()) table.assignId(this, id);
        return rows;
    }
}
