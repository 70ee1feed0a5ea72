/*
 * Performs one write on an SQLite database, chosen by kind; each case casts the target without
 * checking, so the target's type must match the kind.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.sdk.util.database.WhereClause;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseUpdateAction implements DatabaseOperation {

    public final int kind;
    public final Object target;

    public DatabaseUpdateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void apply(SQLiteDatabase database) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 passes the target and the database to h.o.
                com.dortelor.sdk.payload.submission.h.o((com.dortelor.sdk.payload.submission.h) obj, database);
                return;
            case 1:
                int i = com.dortelor.sdk.payload.submission.h.x;
                // Kind 1 deletes from payloads the row whose id equals the target string; when no
                // row matches, nothing is deleted.
                WhereClause deleteClause = WhereClause.where("id").equalTo((String) obj);
                database.delete("payloads", deleteClause.selection(), deleteClause.selectionArgs());
                return;
            case 2:
                // Kind 2 lets the PhoneStateSource write its own changes.
                PhoneStateSource.updateDatabase((PhoneStateSource) obj, database);
                return;
            default:
                int i2 = PhoneStateSource.SOURCE_ID;
                ArrayList arrayList = new ArrayList();
                // Every other kind treats the target as a list of ValueFactory and collects each
                // element's id.
                for (int i3 = 0; i3 < ((ArrayList) obj).size(); i3++) {
                    arrayList.add(Long.valueOf(((ValueFactory) ((ArrayList) obj).get(i3)).getId()));
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("is_submitted", (Integer) 1);
                // IdGrouper splits the ids, and each group gets its own UPDATE setting
                // is_submitted to 1 in event_metadata, so three groups cause three statements.
                ArrayList groups = IdGrouper.group(arrayList);
                int size = groups.size();
                for (int i4 = 0; i4 < size; i4++) {
                    List<Long> list = (List) groups.get(i4);
                    WhereClause updateClause = WhereClause.where("id").whereIn(list);
                    database.update("event_metadata", contentValues, updateClause.selection(), updateClause.selectionArgs());
                }
                return;
        }
    }
}
