// Stand-in for the driving-detection SDK's database operation: one unit of work run against the SDK's SQLite database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseOperation {
    void apply(SQLiteDatabase database);
}
