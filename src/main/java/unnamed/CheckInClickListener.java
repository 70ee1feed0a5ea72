/*
 * Handles a click on one of the check-in dialog's buttons by reading and writing the dialog's own
 * fields, with the action fixed when the listener is built. The confirm path fills the dialog's
 * CheckInData, then dismisses, then notifies the callback.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.framework.CheckInData;

/**
 * The check-in dialog's buttons: 0 sends the typed name (and the chosen place's type and rounded
 * distance) with the check-in, 1 cancels.
 */
public final class CheckInClickListener implements View.OnClickListener {
    public final CheckInDialogFragment fragment;
    public final int action;

    public CheckInClickListener(CheckInDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        CheckInDialogFragment f = fragment;
        switch (action) {
            case 0:
                CheckInData data = f.checkInData;
                if (data != null) {
                    // The title is taken even when no place is selected. A null checkInData skips
                    // every write, but the dialog still dismisses and the callback still runs.
                    data.title = f.labelEditText.getText().toString().trim();
                    if (f.selectedPlace != null) {
                        data.locationType = f.selectedPlace.locationType;
                        data.selectedLocationDistance = String.valueOf(CheckInDialogFragment.roundDistanceToHundreds(f.selectedPlace.distance));
                    }
                }
                // Dismissal comes before onSuccess, so the callback runs while the dialog is
                // already closing.
                f.dismiss();
                if (f.checkInCallback != null) {
                    f.checkInCallback.onSuccess();
                }
                break;
            // Any action other than 0 lands here, not only 1.
            default:
                f.dismiss();
                break;
        }
    }
}
