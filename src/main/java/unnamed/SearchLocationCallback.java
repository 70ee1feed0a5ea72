package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.activities.location.labellocation.ActSearchLocation;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteClass;

/**
 * Callbacks of ActSearchLocation: as a click listener kind 0 is back, 1 clears the search text and
 * 2 opens the map screen without a searched place; kinds 1 (typed) and 2 (plain) take the map
 * screen's result and hand a saved location back to the caller. Kind 3 is the results list's
 * listener: a tapped result is looked up by its place id (CallbackHolder kind 11 opens the map on it).
 */
public final class SearchLocationCallback implements View.OnClickListener, ActivityResultCallback<ActivityResult> {
    public final ActSearchLocation activity;
    public final int kind;

    public SearchLocationCallback(ActSearchLocation activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.searchInput.setText("");
                return;
            default:
                activity.openAddLocation(null);
                return;
        }
    }

    public void onItemClick(Object item) {
        activity.showProgress();
        CommonRequest request = new CommonRequest();
        request.placeId = ((GoogleAutoCompleteClass) item).placeId;
        request.key = "YOUR_GOOGLE_API_KEY";
        ApiClient.forGoogleMaps().fetchPlaceDetails(request).subscribe(new CallbackHolder(activity, 11));
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A back from the map screen ("isBack") carries no location, so the search stays open.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getSerializableExtra("data") != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
