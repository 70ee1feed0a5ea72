package unnamed;

import android.view.View;

import com.bellezo.app.activities.location.labellocation.ActAddLocation;

// Back, map type and current location clicks of the add location screen
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 = choose the map type, 2 = go to the current location
    public final ActAddLocation activity;

    public ViewClickListener(ActAddLocation activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackClicked();
                break;
            case 1:
                activity.showBottomSheet(activity, new MapCallback(activity));
                break;
            default:
                activity.registerLocationListener();
                break;
        }
    }
}
