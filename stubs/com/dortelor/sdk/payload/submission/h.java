// Stand-in for the driving-detection SDK's payload-submission store (R8 name h), with its submission item type a (the items of SubmissionPayload) and its payloads table.
package com.dortelor.sdk.payload.submission;

import android.database.sqlite.SQLiteDatabase;

public final class h {
    // Read by DatabaseUpdateAction before it deletes a payload row; no carried code sets it.
    public static int x;

    // Creates the store's payloads table (one row per payload, keyed by its id) when the database lacks it.
    public static void o(h store, SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS payloads (id TEXT PRIMARY KEY)");
    }

    public static final class a {
    }
}
