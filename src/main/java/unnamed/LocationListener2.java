package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.view.View;

import com.bellezo.app.R;
import com.bellezo.app.activities.checkin.ActCheckIn;
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;
import com.bellezo.app.activities.location.labellocation.ActAddLocation;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getbuddy.GetBuddyResponse;
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * One listener for several screens; kind picks the job: 3 takes the device location for the
 * add-location map, 4 the check-in users answer, 7 follows the drive score spotlight (it needs no
 * step of its own), 10 the place search answer of the location reminder screen. target, also read
 * as activity, is the screen.
 */
public final class LocationListener2 implements SingleObserver<Object>, SpotlightCallback, LocationListener {
    public final Object target;
    public final Object activity;
    public final int kind;

    public LocationListener2(Object target, int kind) {
        this.target = target;
        this.activity = target;
        this.kind = kind;
    }

    /** Appends one speed log row to file: the columns as read, then the speed. */
    public static void writeLocationCsv(java.io.File file, SpeedLogEntry entry) throws java.io.IOException {
        com.opencsv.CSVWriter writer = new com.opencsv.CSVWriter(new java.io.FileWriter(file, true));
        writer.writeNext(new String[]{entry.getLatitude(), entry.getLongitude(), entry.getColumn2(), entry.getColumn3(),
                entry.getColumn4(), entry.getColumn5(), entry.getTime(), entry.getSpeed()});
        writer.close();
    }

    /**
     * Kind 3: the first fix centres the add-location map, and the updates stop.
     */
    @Override
    public void onLocationChanged(Location location) {
        ActAddLocation screen = (ActAddLocation) target;
        AddressFormatter.getInstance().removeLocationUpdates(this);
        screen.hideLoading();
        screen.latitude = location.getLatitude();
        screen.longitude = location.getLongitude();
        screen.showLocation(screen.latitude, screen.longitude);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 4: {
                ActCheckIn screen = (ActCheckIn) target;
                screen.hideLoading();
                GetBuddyResponse response = (GetBuddyResponse) result;
                ArrayList<GetBuddyData> users = response.success ? response.getData() : null;
                // The list shows when there is someone to check in with, the empty view otherwise.
                boolean any = users != null && !users.isEmpty();
                if (any && screen.getAdapter() != null) {
                    screen.getAdapter().updateItems(users);
                }
                screen.findViewById(R.id.lnrBuddyList).setVisibility(any ? View.VISIBLE : View.GONE);
                screen.findViewById(R.id.lnrNoBuddyView).setVisibility(any ? View.GONE : View.VISIBLE);
                break;
            }
            case 10: {
                ActSelectLocationReminderCalendarShareETA screen = (ActSelectLocationReminderCalendarShareETA) target;
                GoogleAutoCompleteResponse response = (GoogleAutoCompleteResponse) result;
                // The results replace the earlier ones; a null answer keeps them.
                if (response != null) {
                    screen.googlePlaces.clear();
                    screen.googlePlaces.addAll(response.googleAutoCompleteClass);
                    screen.placesAdapter.notifyDataSetChanged();
                }
                ActSelectLocationReminderCalendarShareETA.updateViewVisibility(screen);
                screen.progressWheel.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 4:
                ((ActCheckIn) target).hideLoading();
                break;
            case 10:
                ((ActSelectLocationReminderCalendarShareETA) target).progressWheel.setVisibility(View.GONE);
                break;
        }
    }
}
