/*
 * Turns a four-argument Kotlin function into an SQLite cursor factory. Each cursor the database
 * requests is built by that function from the database, driver, edit table and query passed in.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4

class FunctionCursorFactory(private val function: Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>) : SQLiteDatabase.CursorFactory {
    @Override
    override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor? {
        return function.invoke(database, driver, editTable, query) as Cursor?
    }
}
