package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteClass;

/**
 * Picks of the location picker: a row of its saved (kind 0) or searched (kind 1) places, or the
 * point chosen on the map (kind 2). A searched place is first looked up by its place id and shown
 * on the map to confirm (MultiCallback kind 11).
 */
public final class ItemSelectListener implements ActivityResultCallback<ActivityResult> {
    public final ActSelectLocationReminderCalendarShareETA activity;
    public final int kind;

    public ItemSelectListener(ActSelectLocationReminderCalendarShareETA activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onLocationSelected(LocationClassResponse location) {
        activity.selectLocation(location);
    }

    public void onItemClick(Object item) {
        GoogleAutoCompleteClass place = (GoogleAutoCompleteClass) item;
        activity.showProgress();
        CommonRequest request = new CommonRequest();
        request.placeId = place.placeId;
        request.key = "YOUR_GOOGLE_API_KEY";
        ApiClient.forGoogleMaps().fetchPlaceDetails(request).subscribe(new MultiCallback(activity, 11));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.hasExtra("data")) {
            PerformDestinationLocationClass point = data.getParcelableExtra("data");
            LocationClassResponse location = new LocationClassResponse();
            location.latitude = "" + point.destLatitude;
            location.longitude = "" + point.destLongitude;
            location.address = point.locationText;
            // Named by its address: a shared ETA sends a picked point's title as its address
            // (SaveClickListener kind 3).
            location.title = point.locationText;
            location.location_type = point.locationType;
            activity.selectLocation(location);
        }
    }
}
