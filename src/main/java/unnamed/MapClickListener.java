package unnamed;

import android.view.View;

import com.bellezo.app.activities.location.maplocation.ActMapLocation;

// Back and map type clicks of the map location screen
public final class MapClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 = choose the map type
    public final ActMapLocation activity;

    public MapClickListener(ActMapLocation activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            activity.finish();
        } else {
            activity.showBottomSheet(activity, new MapLocationCallbacks(activity));
        }
    }
}
