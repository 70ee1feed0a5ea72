package unnamed;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;

/**
 * Takes the distance between the first two points of an estimated trip path on the drive score
 * screen (ClickHandler kind 7). Written from callers.
 */
public final class GoogleMapTraveledTask {
    public final ActMyDriveScore activity;
    public final int kind;
    // Metres, as TraveledDistance measured them
    public float distance;

    public GoogleMapTraveledTask(ActMyDriveScore activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
