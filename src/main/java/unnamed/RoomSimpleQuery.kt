/*
 * Wraps a SQL string and an optional bind-argument array as a SupportSQLiteQuery. sql and argCount
 * read them back from defaults and inherit, and bindTo passes the array to SimpleSQLiteQuery.bind.
 * The one-argument constructor passes null, which argCount reports as 0.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room simple query (library internal: a SQL string with its bind arguments), moved out of
 * MetadataSource (kind 10).
 */
class RoomSimpleQuery : SupportSQLiteQuery {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(query: String, bindArgs: Array<Any?>?) {
        kind = 10
        defaults = query
        inherit = bindArgs
    }

    constructor(query: String) : this(query, null)

    override val sql: String
        get() = defaults as String

    override val argCount: Int
        get() = (inherit as Array<*>?)?.size ?: 0

    override fun bindTo(statement: SupportSQLiteProgram) {
        @Suppress("UNCHECKED_CAST")
        SimpleSQLiteQuery.bind(statement, inherit as Array<Any?>?)
    }
}
