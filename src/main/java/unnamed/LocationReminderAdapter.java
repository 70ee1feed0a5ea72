/*
 * Binds a list of location reminders to swipeable rows. For each row it sets an icon chosen from
 * locationType and a title built from reminderType, arrivingReminderTime and the location label.
 * It also sets the message and a repeat text chosen by timeReminderType. textHelper keeps swipe
 * state keyed by the position as a string, and the delete view carries the position as its tag for
 * the shared itemClickListener.
 */
package unnamed;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.framework.LocationReminderClass;

import java.util.ArrayList;

public final class LocationReminderAdapter extends RecyclerView.Adapter {
    public final ArrayList<LocationReminderClass> reminders;
    public final FragmentActivity activity;
    public LocationReminderResultHandler changeListener;
    public final ItemStateTracker textHelper = new ItemStateTracker();
    public CheerClickListener itemClickListener;

    public LocationReminderAdapter(FragmentActivity fragmentActivity, ArrayList<LocationReminderClass> arrayList) {
        new ArrayList<>();
        this.reminders = arrayList;
        this.activity = fragmentActivity;
        this.textHelper.singleOpen = true;
    }

    @Override
    public final int getItemCount() {
        return this.reminders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
        LocationReminderClass locationReminderClass = this.reminders.get(i);
        // Swipe state for this position is closed before rebinding, because a recycled holder may
        // still be open. Both calls use the position as a string, so position 3 is keyed "3".
        this.textHelper.closeItem(MiscUtils.concatIntAndString(i, ""));
        this.textHelper.bind(reminderViewHolder.swipeLayout, "" + i);
        reminderViewHolder.mainLayout.setOnClickListener(new SwitchingClickListener(this, i, 9));
        String str = AppUtils.getLocationLabel(locationReminderClass, false);
        String str2 = locationReminderClass.locationType;
        // Types "1" to "4" get specific icons, while "" and "5" to "8" share ic_unknown. Any other
        // value gives 0, which setImageResource takes as no image.
        switch (str2) {
            case "1":
                i2 = R.drawable.ic_home;
                break;
            case "2":
                i2 = R.drawable.ic_work;
                break;
            case "3":
                i2 = R.drawable.ic_school;
                break;
            case "4":
                i2 = R.drawable.ic_activity;
                break;
            case "":
            case "5":
            case "6":
            case "7":
            case "8":
                i2 = R.drawable.ic_unknown;
                break;
            default:
                i2 = 0;
                break;
        }
        reminderViewHolder.locationImage.setImageResource(i2);
        // An arriving reminder puts the minutes before the label. An arrivingReminderTime of 1
        // gives "1 min from <label>", and 5 gives "5 mins from <label>". Type "8" shows the label
        // alone.
        if (locationReminderClass.reminderType == 1) {
            if (locationReminderClass.locationType.equals("8")) {
                reminderViewHolder.titleText.setText(str);
            } else {
                TextView textView = reminderViewHolder.titleText;
                StringBuilder sb = new StringBuilder();
                sb.append(locationReminderClass.arrivingReminderTime == 1 ? " min from " : " mins from ");
                sb.append(str);
                textView.setText(locationReminderClass.arrivingReminderTime + sb.toString());
            }
        } else if (locationReminderClass.locationType.equals("8")) {
            reminderViewHolder.titleText.setText(str);
        } else {
            // Other reminder types prefix the departing_from string and a space, unless the
            // location type is "8".
            reminderViewHolder.titleText.setText(reminderViewHolder.titleText.getContext().getString(R.string.departing_from) + ' ' + str);
        }
        Location location = new Location("");
        location.setLatitude(locationReminderClass.latitude);
        location.setLongitude(locationReminderClass.longitude);
        reminderViewHolder.messageText.setText(locationReminderClass.reminderMessage);
        // The repeat text is made visible on every bind. A timeReminderType outside 1 to 4 leaves
        // its text unchanged.
        reminderViewHolder.repeatText.setVisibility(View.VISIBLE);
        if (locationReminderClass.timeReminderType == 1) {
            reminderViewHolder.repeatText.setText(this.activity.getString(R.string.str_once));
        } else if (locationReminderClass.timeReminderType == 2) {
            reminderViewHolder.repeatText.setText(this.activity.getString(R.string.str_always));
        } else if (locationReminderClass.timeReminderType == 3) {
            // Types 3 and 4 differ only in the flag passed to formatDayNames. Spaces in the result
            // become ", ", so a result like "Mon Tue" shows as "Mon, Tue".
            reminderViewHolder.repeatText.setText(AppUtils.formatDayNames(locationReminderClass.selectedDayOfWeekArray, true).replace(" ", ", "));
        } else if (locationReminderClass.timeReminderType == 4) {
            reminderViewHolder.repeatText.setText(AppUtils.formatDayNames(locationReminderClass.selectedDayOfWeekArray, false).replace(" ", ", "));
        }
        View deleteView = reminderViewHolder.deleteLayout;
        Integer valueOf = Integer.valueOf(i);
        // The position is stored as a tag so the one shared itemClickListener can tell which row's
        // delete was tapped.
        deleteView.setTag(valueOf);
        deleteView.setOnClickListener(this.itemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the holder's view itself.
        return new ReminderViewHolder(ViewInflater.inflate(viewGroup, R.layout.cell_location_reminder, viewGroup, false));
    }
}
