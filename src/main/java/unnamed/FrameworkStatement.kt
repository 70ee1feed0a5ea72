/*
 * Runs a wrapped SQLiteStatement either as an insert, returning the new row ID, or as an
 * update/delete, returning the number of affected rows.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class FrameworkStatement(delegate: SQLiteStatement) : StatementWrapper(delegate), ExecutableStatement {
    val statement: SQLiteStatement

    fun executeInsertForId(): Long {
        return this.statement.executeInsert()
    }

    fun executeUpdateRows():  Int {
        return this.statement.executeUpdateDelete()
    }

    init {
        this.statement = delegate
    }
}
