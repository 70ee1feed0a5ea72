package com.dortelor.sdk.util.database;

import java.util.ArrayList;
import java.util.List;

/**
 * SQL WHERE text with its bind arguments, built one condition at a time through ColumnCondition;
 * selection() and selectionArgs() are passed to SQLiteDatabase update and delete calls.
 */
public final class WhereClause {
    private final StringBuilder selection = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    /**
     * How a condition joins the conditions before it.
     */
    public enum Operator {
        AND
    }

    /**
     * Starts a new clause whose first condition is on the given column.
     */
    public static ColumnCondition where(String column) {
        return new ColumnCondition(column, Operator.AND, new WhereClause());
    }

    static void addCondition(WhereClause clause, Operator operator, String condition, List<?> values) {
        if (clause.selection.length() > 0) {
            clause.selection.append(' ').append(operator.name()).append(' ');
        }
        clause.selection.append(condition);
        for (Object value : values) {
            clause.arguments.add(String.valueOf(value));
        }
    }

    public String selection() {
        return selection.toString();
    }

    public String[] selectionArgs() {
        return arguments.toArray(new String[0]);
    }
}
