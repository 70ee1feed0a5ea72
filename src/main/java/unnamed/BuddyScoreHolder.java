package unnamed;

import com.bellezo.app.activities.trip.ActBuddyDriveScore;

/**
 * The buddy drive score screen, as the map fit step (MapFitRunnable) reaches it.
 */
public final class BuddyScoreHolder {
    public final ActBuddyDriveScore activity;

    public BuddyScoreHolder(ActBuddyDriveScore activity) {
        this.activity = activity;
    }
}
