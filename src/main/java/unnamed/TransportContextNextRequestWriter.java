package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;

/**
 * Firebase transport's event store: writes a backend context's next request time (moved out of
 * TransportContextWriter, where it shared the name with the app's cheer sender).
 */
public final class TransportContextNextRequestWriter implements DatabaseFunction {
    public final long value;
    public final Object target;

    public TransportContextNextRequestWriter(long value, BackendContext target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(value));
        BackendContext backendContext = (BackendContext) this.target;
        Priority priority = backendContext.priority;
        // The priority is stored as its mapped integer, so the where arguments and the inserted
        // column use the same mapping.
        String[] strArr = {backendContext.backendName, String.valueOf(PriorityMapper.toValue(priority))};
        // Insert the row when no existing context was updated
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            contentValues.put("backend_name", backendContext.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(priority)));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}
