/*
 * Thin wrapper over a preferences helper that stores a last-update long and a
 * long-stationary-before-trip flag under fixed keys. clear delegates to the helper's f.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;

@InjectUsing(cacheName = "PayloadCreator")
public class TripPreferenceStore {

    private final com.dortelor.sdk.util.c prefs;

    public TripPreferenceStore(com.dortelor.sdk.util.c cVar) {
        this.prefs = cVar;
    }

    /**
     * j is passed to the helper along with the "last_update" key.
     */
    public final long getLastUpdate(long j) {
        return this.prefs.c(j, "last_update");
    }

    public final void clear() {
        this.prefs.f();
    }

    public final void setLongStationaryBeforeTrip(boolean z) {
        this.prefs.o("long_stationary_before_trip", z);
    }

    public final void setLastUpdate(long j) {
        this.prefs.l(j, "last_update");
    }

    public final boolean isLongStationaryBeforeTrip() {
        return this.prefs.i("long_stationary_before_trip", false);
    }
}
