/*
 * Bundles the context, name, callback and two flags for opening a SQLite helper.
 */
package unnamed

import android.content.Context

class Request(
    val context: Context,
    val name: String?,
    val callback: androidx.sqlite.db.SupportSQLiteOpenHelper.Callback,
    val allowDataLoss: Boolean,
    val noBackup: Boolean,
)
