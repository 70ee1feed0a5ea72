package unnamed;

import android.content.Intent;
import android.view.View;

import com.bellezo.app.activities.trip.ActEditBuddyProfile;
import com.bellezo.app.activities.trip.ActTripDetail;

// Click handler for the trip detail screen
public final class TripDetailClickListener implements View.OnClickListener {
    public final int mode;   // 0 = drive mode settings, 1 = back, 2 = edit the buddy
    public final ActTripDetail activity;

    public TripDetailClickListener(ActTripDetail activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.openDriverModeSettings();
                break;
            case 1:
                activity.finish();
                break;
            default: {
                // The edit screen answers through resultLauncher, which closes this screen when the
                // buddy was removed there.
                Intent intent = new Intent(activity, ActEditBuddyProfile.class);
                intent.putExtra("data", activity.buddyData);
                activity.resultLauncher.launch(intent);
                break;
            }
        }
    }
}
