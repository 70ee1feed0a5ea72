/*
 * Routes activity results, success or failure answers, and location picks back to the screen held
 * in target, with kind choosing the branch. onActivityResult works on an ActShareETA, and
 * onSuccess and onFailure work on an ActBase. The cast of target therefore depends on which
 * callback fires, so each kind must be built with a matching screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.framework.AddContactManuallyData;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

/**
 * Results of the share-ETA screen and of an SOS cancel. Kinds: 1 the picked phone contact gets the
 * ETA, 2 the picked place becomes the destination, 3 the start, 13 the SOS cancel answer closes the alarm screen.
 */
public final class ResultHandler implements ActivityResultCallback<Object>, SuccessFailureCallback, LocationSelectListener {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        // A cancelled result or one with no Intent is ignored for every kind.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        ActShareETA activity = (ActShareETA) target;
        Intent data = result.getData();
        switch (kind) {
            case 1: {
                String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                // try-with-resources closes the cursor even if reading it throws. A null cursor is
                // allowed and simply skipped.
                try (Cursor cursor = activity.getContentResolver().query(data.getData(), columns, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        AddContactManuallyData contact = new AddContactManuallyData();
                        // Keeps only digits and plus signs, so "+1 (555) 123-45" becomes
                        // "+155512345".
                        contact.contact = cursor.getString(0).replaceAll("[^0-9+]", "");
                        contact.name = cursor.getString(1);
                        ActShareETA.shareEtaWithContact(activity, contact);
                    }
                }
                break;
            }
            case 2:
                if (data.hasExtra("locationData")) {
                    activity.toLocation = (LocationClassResponse) data.getSerializableExtra("locationData");
                    activity.updateToText();
                    activity.fetchRouteEta(activity.fromLocation, activity.toLocation);
                }
                break;
            case 3:
                if (data.hasExtra("locationData")) {
                    // Kind 3 reuses onLocationSelected with a null mode, so a picked start follows
                    // the same path as a resolved one.
                    onLocationSelected((LocationClassResponse) data.getSerializableExtra("locationData"), null);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        ActBase activity = (ActBase) target;
        activity.hideLoading();
        // RESULT_OK is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure() {
        ((ActBase) target).hideLoading();
    }

    /**
     * Kinds 0 and 3: the start resolved from the current location, or picked, becomes the share-ETA
     * start, and the route ETA is fetched again.
     */
    @Override
    public void onLocationSelected(LocationClassResponse data, String mode) {
        ActShareETA activity = (ActShareETA) target;
        activity.fromLocation = data;
        activity.updateFromText();
        // Uses whatever destination is currently set, so the route follows the newest start.
        activity.fetchRouteEta(activity.fromLocation, activity.toLocation);
    }
}
