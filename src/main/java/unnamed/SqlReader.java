/*
 * Reads a value of type T from an open SQLite database handle.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface SqlReader<T> extends SqlMapper{
  T readFrom(SQLiteDatabase db);
}
