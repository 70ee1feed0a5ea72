package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.activities.location.labellocation.ActSearchLocation;

/**
 * Callbacks of ActSearchLocation: as a click listener kind 0 is back, 1 clears the search text and
 * 2 opens the map screen without a searched place; kinds 1 (typed) and 2 (plain) take the map
 * screen's result and hand a saved location back to the caller.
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
