package unnamed;

import android.content.Intent;
import android.view.View;

import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;
import com.bellezo.app.activities.location.maplocation.ActMapLocation;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

// Click handler for the location picker of reminders, calendar and ETA sharing
public final class LocationClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 = any location, 2 to 5 = home, work, school, activity, 6 = clear the search, 7 = pick on the map
    public final ActSelectLocationReminderCalendarShareETA activity;

    public LocationClickListener(ActSelectLocationReminderCalendarShareETA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // Location type "8" has no fixed place; the tag is TRUE for a drive's start and
                // FALSE for its end.
                LocationClassResponse anyLocation = new LocationClassResponse();
                anyLocation.location_type = "8";
                anyLocation.title = Boolean.TRUE.equals(v.getTag()) ? "Starting on a Drive" : "Ending a Drive";
                activity.returnResult(anyLocation);
                break;
            }
            case 6:
                activity.searchEditText.setText("");
                break;
            case 7: {
                Intent intent = new Intent(activity, ActMapLocation.class);
                intent.putExtra("selectOptionType", ActMapLocation.DEFAULT_OPTION);
                activity.activityResultLauncher.launch(intent);
                break;
            }
            default:
                // A saved slot carries its location as tag; an empty slot does nothing.
                if (v.getTag() instanceof LocationClassResponse) {
                    activity.selectLocation((LocationClassResponse) v.getTag());
                }
                break;
        }
    }
}
