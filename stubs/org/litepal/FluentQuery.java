/** Part of the LitePal stand-in (org.litepal): a where/order query on a model table. Working replacement. */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.ModelTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** An ORDER BY fragment, e.g. "updateTime desc". */
    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    /** Rows matching the where fragment (first condition) with the remaining conditions as its ? arguments. */
    public <T> List<T> find(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(table.sqlName, null, selection, args, null, null, order)) {
            while (cursor.moveToNext()) {
                result.add(table.<T>read(cursor));
            }
        }
        return result;
    }
}
