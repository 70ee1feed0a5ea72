/*
 * Handles taps on the map location screen, with the action fixed by the mode given at
 * construction. Mode 0 packs the activity's latitude, longitude and trimmed address into a
 * LocationClassResponse and starts the label screen through the activity's launcher. Mode 1 hands
 * the trimmed address straight back to the activity. Both need a nonzero latitude and longitude
 * and a non-blank address, and otherwise they show the same OK-only message dialog. Every other
 * mode reposts the activity's result callback on its main handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bellezo.app.R;
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap;
import com.bellezo.app.activities.location.maplocation.ActMapLocation;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

// Click handler for the map location screen
public final class MapLocationClickListener implements View.OnClickListener {
    public final int mode;   // 0 = add a label, 1 = use the address, anything else = refresh after a delay
    public final ActMapLocation activity;

    public MapLocationClickListener(ActMapLocation activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // default is written first but still matches only modes other than 0 and 1, and its break
        // stops it from running into case 1.
        switch (mode) {

            default:
                // Removing the pending callback before posting means repeated taps restart the 500
                // ms wait, so the callback runs once, half a second after the last tap.
                activity.mainHandler.removeCallbacks(activity.resultCallback);
                activity.mainHandler.postDelayed(activity.resultCallback, 500);
                break;

            case 1: {
                // Either coordinate being exactly 0.0 is refused with the same message as a
                // missing address.
                if ((activity.latitude != 0.0) && (activity.longitude != 0.0)) {
                    // Address text made only of whitespace counts as empty.
                    if (activity.addressText.getText().toString().trim().length() == 0) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setMessage(R.string.not_getting_address_location);
                        alertDialogBuilder.setPositiveText(R.string.ok);
                        alertDialogBuilder.show();
                    } else {
                        // The address goes back with the fixed code "6" and an empty third
                        // argument.
                        activity.returnDestination("6", activity.addressText.getText().toString().trim(), "");
                    }
                } else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    alertDialogBuilder.setMessage(R.string.not_getting_address_location);
                    alertDialogBuilder.setPositiveText(R.string.ok);
                    alertDialogBuilder.show();
                }
            }
            // Without this break, mode 1 would run on into the mode 0 block and also open the
            // label screen.
            break;

            case 0: {
                if ((activity.latitude != 0.0) && (activity.longitude != 0.0)) {
                    if (activity.addressText.getText().toString().trim().length() == 0) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setMessage(R.string.not_getting_address_location);
                        alertDialogBuilder.setPositiveText(R.string.ok);
                        alertDialogBuilder.show();
                    } else {
                        LocationClassResponse locationClassResponse = new LocationClassResponse();
                        // Coordinates become strings by concatenation, so 12.5 is stored as
                        // "12.5".
                        locationClassResponse.latitude = activity.latitude + "";
                        locationClassResponse.longitude = activity.longitude + "";
                        locationClassResponse.address = activity.addressText.getText().toString().trim();

                        Intent intent = new Intent(activity, ActAddLabelLocationMap.class);
                        // The label screen reads the packed location from the "data" extra.
                        intent.putExtra("data", locationClassResponse);

                        activity.locationPickerLauncher.launch(intent);
                    }
                } else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    alertDialogBuilder.setMessage(R.string.not_getting_address_location);
                    alertDialogBuilder.setPositiveText(R.string.ok);
                    alertDialogBuilder.show();
                }
            }
            break;
        }
    }
}
