package unnamed;

import android.view.View;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The drive score screen's bottom sheet (kind 1): each settled state resizes the map to the space
 * the sheet leaves.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ActMyDriveScore activity;
    public final int kind;

    public SheetCallback(ActMyDriveScore activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        activity.resizeMapLayout();
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
