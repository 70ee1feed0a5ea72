package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Callbacks of AddressSelectionFragment: kind 0 is the dialog's positive button, which opens the
 * location screen; kinds 1 (search) and 2 (add) take that screen's result and tell the
 * fragment's addressPicker whether an address was saved.
 */
public final class AddressSelectionCallback implements ActivityResultCallback<ActivityResult>, DialogInterface.OnClickListener {
    public final AddressSelectionFragment fragment;
    public final int kind;

    public AddressSelectionCallback(AddressSelectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.openLocationScreen();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AddressPicker picker = fragment.addressPicker;
        if (picker == null) {
            return;
        }
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getSerializableExtra("data") != null) {
            picker.onAddressSaved((LocationClassResponse) data.getSerializableExtra("data"));
        } else {
            picker.onAddressFailed(fragment.location);
        }
    }
}
