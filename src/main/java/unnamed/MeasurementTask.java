/*
 * Stores a bundle of parameters for an app id in the measurement store, and may also apply them.
 * The kind field, fixed at construction, picks one of two policies. Kind 0 clears on an empty
 * bundle and otherwise saves and applies. Every other kind decides by two config flags and a
 * backfill check on the raw_events table. The constructor sets only kind, so owner, params and
 * appId must be assigned before run is called.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class MeasurementTask implements Runnable {
    public MeasurementService owner;
    public Bundle params;
    public String appId;
    public final int kind;

    public MeasurementTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MeasurementService measurementService = this.owner;
                Bundle bundle = this.params;
                boolean isEmpty = bundle.isEmpty();
                String appId = this.appId;
                com.google.android.gms.measurement.internal.b measurement = measurementService.measurement;
                // An empty bundle wipes the stored parameters instead of saving an empty set, so
                // apply runs only for non-empty bundles.
                if (isEmpty) {
                    MeasurementStore store = measurement.c;
                    com.google.android.gms.measurement.internal.b.v(store);
                    store.clearParameters(appId);
                    return;
                } else {
                    MeasurementStore store = measurement.c;
                    com.google.android.gms.measurement.internal.b.v(store);
                    store.saveParameters(bundle, appId);
                    MeasurementStore applyStore = measurement.c;
                    com.google.android.gms.measurement.internal.b.v(applyStore);
                    applyStore.applyParameters(appId, bundle);
                    return;
                }
            }
            default: {
                com.google.android.gms.measurement.internal.b measurement = this.owner.measurement;
                // Both flags are read with a null first argument before the bundle is examined.
                boolean clearOnEmpty = measurement.O().isEnabled(null, ConfigKey.clearOnEmptyFlag);
                boolean backfill = measurement.O().isEnabled(null, ConfigKey.backfillFlag);
                Bundle bundle = this.params;
                boolean isEmpty = bundle.isEmpty();
                String appId = this.appId;
                // The store is cleared only when the bundle is empty and both flags are on. In
                // every other case the bundle is saved, even an empty one.
                if (isEmpty && clearOnEmpty && backfill) {
                    MeasurementStore store = measurement.c;
                    com.google.android.gms.measurement.internal.b.v(store);
                    store.clearParameters(appId);
                    return;
                }
                MeasurementStore store = measurement.c;
                com.google.android.gms.measurement.internal.b.v(store);
                store.saveParameters(bundle, appId);
                // Without the backfill flag the parameters are saved but never applied.
                if (backfill) {
                    MeasurementStore backfillStore = measurement.c;
                    com.google.android.gms.measurement.internal.b.v(backfillStore);
                    boolean recentFirstOpen = false;
                    boolean hasOtherEvents = false;
                    Cursor cursor = null;
                    try {
                        cursor = backfillStore.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{appId});
                        // With no row for the '_f' event, the method returns at once; the finally
                        // block still closes the cursor, and apply is skipped.
                        if (!cursor.moveToFirst()) {
                            return;
                        }
                        long timestamp = cursor.getLong(0);
                        ((MeasurementRuntime) backfillStore.host).clock.getClass();
                        // The first-open event was logged less than 15 seconds ago.
                        recentFirstOpen = System.currentTimeMillis() < timestamp + 15000;
                        // The '!' escape makes the underscore literal, so this counts events whose
                        // names do not start with '_'. Any such event blocks apply.
                        hasOtherEvents = backfillStore.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{appId}, 0L) > 0;
                    } catch (SQLiteException e) {
                        // After a query error both booleans stay false, so the parameters are
                        // saved but not applied.
                        backfillStore.getLog().error.log("Error checking backfill conditions", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Apply runs only for an install whose '_f' event is under 15 seconds old and
                    // which has logged no other events.
                    if (recentFirstOpen && !hasOtherEvents) {
                        MeasurementStore applyStore = measurement.c;
                        com.google.android.gms.measurement.internal.b.v(applyStore);
                        applyStore.applyParameters(appId, bundle);
                    }
                }
                return;
            }
        }
    }
}
