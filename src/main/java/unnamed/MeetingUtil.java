/*
 * Date helpers and cleanup rules for calendar meeting groups. Shared US-locale formatters turn
 * strings into epoch milliseconds and back. parseMillis feeds removeExpiredMeetings, which stores
 * a begin-minus-now difference on the group, drops meetings whose time has passed and recomputes
 * the group type through getGroupType. checkTimeDifference classifies a difference string against
 * a ten-minute or ten-second window, and buildDialInMessage reads that classification to phrase
 * spoken text. loadOldMeetingData restores a saved meeting list from JSON in preferences.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.bellezo.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros;
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros;
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.BleMeetingModel;

public abstract class MeetingUtil
{
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dateTimeMinuteFormat;
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat timeFormat;
    
    static {
        // Locale.US keeps the digits and the AM/PM marker the same on every device, so stored
        // strings parse regardless of the user's locale.
        final Locale us = Locale.US;
        // hh with aaa is a 12-hour clock with a marker. dateTimeMinuteFormat uses HH, a 24-hour
        // clock, and has no seconds.
        dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", us);
        dateTimeMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", us);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", us);
        timeFormat = new SimpleDateFormat("hh:mm aaa", us);
    }
    
    public static long parseMillis(final String text) {
        try {
            return MeetingUtil.dateTimeFormat.parse(text).getTime();
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            // -1 marks a failed parse, and removeExpiredMeetings checks for it on the group begin
            // date.
            return -1L;
        }
    }
    
    public static String formatDate(final long timeInMillis) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);
        return MeetingUtil.dateFormat.format(instance.getTime());
    }
    
    public static long dayDifferenceMillis(final long timeInMillis) {
        final Calendar instance = Calendar.getInstance();
        try {
            final DateFormat dateTimeMinuteFormat = MeetingUtil.dateTimeMinuteFormat;
            final Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(timeInMillis);
            // Formatting and then parsing at minute precision drops the seconds and milliseconds
            // from both times before subtracting. So 10:05:40 against a current time of 10:00:10
            // gives 300000, not 330000.
            return dateTimeMinuteFormat.parse(dateTimeMinuteFormat.format(instance2.getTime())).getTime() - dateTimeMinuteFormat.parse(dateTimeMinuteFormat.format(instance.getTime())).getTime();
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return -1L;
        }
    }
    
    public static ArrayList loadOldMeetingData() {
        // A missing preference reads as empty and yields a fresh empty list without any JSON
        // parsing.
        final String json = PrefsHelper.getString("velretor.com.blellibrary.meeting.handler.OLD_MEETING_DATA", "");
        if (json.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList)new JsonParser().fromJson(json, new BleMeetingListToken().type);
    }
    
    public static Pair checkTimeDifference(final String s, final boolean b) {
        long n2;
        if (b) {
            n2 = 600000L;
        }
        else {
            n2 = 10000L;
        }
        // The window is 600000 ms (ten minutes) when b is set, else 10000 ms. With s at 300000, b
        // true gives POSITIVE and true, while b false gives GREATER and false. Any negative s
        // gives NEGATIVE and true. A non-numeric s makes Long.parseLong throw
        // NumberFormatException.
        if (Long.parseLong(s) > n2) {
            return new Pair(CalendarMacros.TIME_DIFFERENCE.GREATER, false);
        }
        if (Long.parseLong(s) >= 0L && Long.parseLong(s) <= n2) {
            return new Pair(CalendarMacros.TIME_DIFFERENCE.POSITIVE, true);
        }
        if (Long.parseLong(s) <= 0L) {
            return new Pair(CalendarMacros.TIME_DIFFERENCE.NEGATIVE, true);
        }
        return new Pair(CalendarMacros.TIME_DIFFERENCE.NOTHING, false);
    }
    
    /**
     * Stores begin-minus-now on the group. If the begin date does not parse, parseMillis gives -1
     * and the stored difference is hugely negative, but a GENERAL group then keeps its meetings.
     */
    public static Pair removeExpiredMeetings(final BleGroupMeetingModel bleGroupMeetingModel) {
        final long groupBeginMillis = parseMillis(bleGroupMeetingModel.getBeginDate());
        bleGroupMeetingModel.setParentTimeDifference(String.valueOf(dayDifferenceMillis(groupBeginMillis)));
        final BleMeetingModel bleMeetingModel = new BleMeetingModel();
        bleMeetingModel.isAllDayAvailable = true;
        // Cleanup runs only when no element of the list equals a fresh model with
        // isAllDayAvailable set, so this step depends on BleMeetingModel.equals.
        if (bleGroupMeetingModel.getBleMeetingModels().indexOf(bleMeetingModel) == -1) {
            Objects.toString(bleGroupMeetingModel.getType());
            AppLogger2.log();
            final ArrayList list = new ArrayList();
            for (int i = 0; i < bleGroupMeetingModel.getBleMeetingModels().size(); ++i) {
                // For GENERAL groups the test does not depend on i, so either every meeting is
                // collected or none is. All are collected once the group's date parsed and the
                // group began more than 600000 ms ago.
                if (bleGroupMeetingModel.getType().equals(CalendarMacros.MEETING_GROUP_TYPE.GENERAL)) {
                    if (groupBeginMillis != -1L && Long.parseLong(bleGroupMeetingModel.getParentTimeDifference()) < -600000L) {
                        list.add(bleGroupMeetingModel.getBleMeetingModels().get(i));
                    }
                }
                else {
                    final BleMeetingModel bleMeetingModel3 = (BleMeetingModel)bleGroupMeetingModel.getBleMeetingModels().get(i);
                    // Other groups check each meeting's own begin and end against the clock. A
                    // meeting whose end has passed is collected, including one whose end date
                    // fails to parse, since -1 lies below any current time.
                    final long beginMillis = parseMillis(bleMeetingModel3.getStrBeginDate());
                    final long endMillis = parseMillis(bleMeetingModel3.getStrEndDate());
                    final long currentTimeMillis = System.currentTimeMillis();
                    if ((currentTimeMillis >= beginMillis && currentTimeMillis < beginMillis - 10000L) || currentTimeMillis > endMillis) {
                        list.add(bleGroupMeetingModel.getBleMeetingModels().get(i));
                    }
                }
            }
            Pair pair;
            if (list.size() > 0) {
                // Removal happens after the loop so the list is not changed while it is being
                // indexed. The type is then recomputed from what remains, which is NONE when no
                // meeting is left.
                bleGroupMeetingModel.getBleMeetingModels().removeAll(list);
                bleGroupMeetingModel.setType(getGroupType(bleGroupMeetingModel.getBleMeetingModels()));
                pair = new Pair(bleGroupMeetingModel, true);
            }
            else {
                pair = new Pair(bleGroupMeetingModel, false);
            }
            if ((Boolean)pair.second) {
                return pair;
            }
        }
        return new Pair(bleGroupMeetingModel, false);
    }
    
    public static CalendarMacros.MEETING_GROUP_TYPE getGroupType(final List list) {
        if (list.size() > 0) {
            final BleMeetingModel bleMeetingModel = (BleMeetingModel)list.get(0);
            // Only the first meeting decides the type: a nonzero dialing type on a meeting that is
            // not all-day gives WEB_LINK, anything else gives GENERAL, and an empty list gives
            // NONE.
            if (bleMeetingModel.getDialingType() != 0 && !bleMeetingModel.isAllDay()) {
                return CalendarMacros.MEETING_GROUP_TYPE.WEB_LINK;
            }
            return CalendarMacros.MEETING_GROUP_TYPE.GENERAL;
        }
        else {
            return CalendarMacros.MEETING_GROUP_TYPE.NONE;
        }
    }

    /**
     * Spoken text for a dial-in meeting: its title, and "that started" once its start has passed.
     */
    public static String buildDialInMessage(final Context context, final BleMeetingModel bleMeetingModel, final Pair pair) {
        final String msg = context.getString(R.string.tts_event_msg, bleMeetingModel.getStrTitle());
        // Only NEGATIVE, which checkTimeDifference gives for a negative difference, adds the
        // second sentence; every other classification keeps the plain title message.
        if (pair.first == CalendarMacros.TIME_DIFFERENCE.NEGATIVE) {
            return msg + " " + context.getString(R.string.tts_that_started);
        }
        return msg;
    }
}
