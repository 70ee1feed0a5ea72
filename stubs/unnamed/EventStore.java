// Stand-in for the driving-detection SDK's event store: its SQLite database, on which each submitted operation runs in a transaction.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public synchronized void submit(DatabaseOperation operation) {
        database.beginTransaction();
        try {
            operation.apply(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
