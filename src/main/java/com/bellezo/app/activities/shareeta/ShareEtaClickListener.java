package com.bellezo.app.activities.shareeta;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;

/**
 * The taps of ActShareETA, chosen by kind: 0 picks a contact, 1 and 2 pick the start and the end
 * location, 3 goes back, 4 clears the contact, 5 asks for the ETA again, 6 toggles stop-sharing.
 */
public final class ShareEtaClickListener implements View.OnClickListener {
    public final ActShareETA activity;
    public final int kind;

    public ShareEtaClickListener(ActShareETA activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ActShareETA activity = this.activity;
        switch (kind) {
            case 0:
                activity.contactPicker.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                break;
            case 1:
            case 2: {
                Intent intent = new Intent(activity, ActSelectLocationReminderCalendarShareETA.class);
                intent.putExtra("destinationLocation", App.getFixedLocation());
                intent.putExtra("isShowAnyLocation", true);
                // The start has its own launcher: the picker answers both alike.
                (kind == 1 ? activity.startPicker : activity.destinationPicker).launch(intent);
                break;
            }
            case 3:
                activity.finish();
                break;
            case 4:
                activity.setSelectedContact(null);
                break;
            case 5:
                activity.fetchRouteEta(activity.fromLocation, activity.toLocation);
                break;
            default:
                v.setSelected(!v.isSelected());
                break;
        }
    }
}
