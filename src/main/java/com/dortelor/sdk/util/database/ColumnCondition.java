/*
 * Builds a single SQL condition for one column as text with "?" placeholders, and hands it, its
 * bound values and the stored operator to WhereClause.addCondition. Each method returns the same
 * WhereClause it added to, so calls can be chained.
 */
package com.dortelor.sdk.util.database;

import java.util.Collections;
import java.util.List;

public final class ColumnCondition {
    private final String column;
    private final WhereClause.Operator operator;
    /**
     * The clause that every method appends to and then returns.
     */
    private final WhereClause whereClause;

    public ColumnCondition(String column, WhereClause.Operator operator, WhereClause whereClause) {
        this.column = column;
        this.operator = operator;
        this.whereClause = whereClause;
    }

    public final <T> WhereClause equalTo(T value) {
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        // The one value is wrapped in a single-element list so that it matches the single "?".
        WhereClause.addCondition(clause, op, this.column + " = ?", Collections.singletonList(value));
        return this.whereClause;
    }

    public final <T> WhereClause whereIn(List<T> list) {
        StringBuilder builder = new StringBuilder().append(this.column).append(" IN (");
        int size = list.size();
        String placeholders;
        // An empty list produces "column IN ()" and binds no values.
        if (size <= 0) {
            placeholders = "";
        } else {
            // One "?" per value, separated by ", "
            int last = size - 1;
            // Exact capacity: size question marks plus two characters for each of the size - 1
            // separators. For example, 3 values give "?, ?, ?", which is 2*2+3 = 7 characters.
            StringBuilder placeholderBuilder = new StringBuilder(2 * last + size);
            for (int i = 0; i < size; i++) {
                placeholderBuilder.append("?");
                if (i < last) {
                    placeholderBuilder.append(", ");
                }
            }
            placeholders = placeholderBuilder.toString();
        }
        String sql = builder.append(placeholders).append(")").toString();
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        // The list is passed as given, so its order must match the order of the placeholders.
        WhereClause.addCondition(clause, op, sql, list);
        return this.whereClause;
    }

    /**
     * The range comparisons accept only Long values and otherwise follow the same pattern as
     * equalTo.
     */
    public final WhereClause greaterThanOrEqual(Long value) {
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        WhereClause.addCondition(clause, op, this.column + " >= ?", Collections.singletonList(value));
        return this.whereClause;
    }

    public final WhereClause greaterThan(Long value) {
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        WhereClause.addCondition(clause, op, this.column + " > ?", Collections.singletonList(value));
        return this.whereClause;
    }

    public final WhereClause lessThanOrEqual(Long value) {
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        WhereClause.addCondition(clause, op, this.column + " <= ?", Collections.singletonList(value));
        return this.whereClause;
    }

    public final WhereClause lessThan(Long value) {
        WhereClause clause = this.whereClause;
        WhereClause.Operator op = this.operator;
        WhereClause.addCondition(clause, op, this.column + " < ?", Collections.singletonList(value));
        return this.whereClause;
    }
}
