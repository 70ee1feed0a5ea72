package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.schedulereminder.MeetingModel;

import java.util.ArrayList;

/**
 * Reads the device calendar's events in a time window as meetings: the reminders screen lists
 * them (ReminderActionHandler), the trip service sends them on as JSON (TripTaskRunnable kind 10).
 */
public final class CalendarReader {
    public static CalendarReader instance;
    public final int kind;

    public CalendarReader(int kind) {
        this.kind = kind;
    }

    /** The events from start to end (epoch milliseconds), handed to the reminders screen's callback. */
    public void fetchEvents(Context context, long start, long end, MultiActionCallback callback) {
        callback.onEventsFetched(readEvents(context, start, end));
    }

    /** The events from start to end as a JSON list, for the trip service's callback. */
    public static void readEvents(Context context, long start, long end, SosAlarmSender callback) {
        callback.onResponse(App.gson.toJson(readEvents(context, start, end)));
    }

    public static ArrayList<MeetingModel> readEvents(Context context, long start, long end) {
        ArrayList<MeetingModel> meetings = new ArrayList<>();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);
        String[] projection = {CalendarContract.Instances._ID, CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE,
                CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.EVENT_LOCATION,
                CalendarContract.Instances.DESCRIPTION, CalendarContract.Instances.ORGANIZER, CalendarContract.Instances.RRULE,
                CalendarContract.Instances.ALL_DAY};
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null,
                CalendarContract.Instances.BEGIN + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                MeetingModel meeting = new MeetingModel();
                meeting.setStrID(String.valueOf(cursor.getLong(0)));
                meeting.setStrEventId(String.valueOf(cursor.getLong(1)));
                meeting.title = cursor.getString(2) == null ? "" : cursor.getString(2);
                meeting.setStrTitle(meeting.title);
                meeting.setStartTimeMillis(cursor.getLong(3));
                meeting.setEndTimeMillis(cursor.getLong(4));
                // In the form the reminders screen and MeetingUtil read them in.
                meeting.setStrBeginDate(AppUtils.formatDate(cursor.getLong(3), "dd/MM/yyyy hh:mm a"));
                meeting.setStrEndDate(AppUtils.formatDate(cursor.getLong(4), "dd/MM/yyyy hh:mm a"));
                meeting.setStrEventLocation(cursor.getString(5) == null ? "" : cursor.getString(5));
                // The place the reminders screen finds the meeting's position and ETA for.
                meeting.setStrPhysicalLocation(meeting.getStrEventLocation());
                meeting.setStrDescription(cursor.getString(6) == null ? "" : cursor.getString(6));
                meeting.setStrOrganizer(cursor.getString(7) == null ? "" : cursor.getString(7));
                meeting.setStrRule(cursor.getString(8) == null ? "" : cursor.getString(8));
                meeting.setRecurring(!meeting.getStrRule().isEmpty());
                meeting.setAllDay(cursor.getInt(9) == 1);
                meetings.add(meeting);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return meetings;
    }
}
