/*
 * Decides when a reminder for a group of meetings should fire and arms one shared delayed task for
 * it. processGroupMeeting prunes expired meetings, records the day difference, then picks an
 * absolute trigger time from the group type and the time-difference category. When nothing is to
 * be scheduled, it calls the presenter's dequeueEvent instead. scheduleReminder hands the
 * presenter to the MeetingQueueTrigger singleton and reposts its timeout task, which replaces any
 * reminder armed earlier.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros;
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros;
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.BleMeetingModel;

public final class MeetingReminderScheduler {

    /**
     * Replaced when expired entries are removed, so every later step sees the pruned group.
     */
    public BleGroupMeetingModel groupMeeting;
    /**
     * Receives the current meeting when a reminder is armed, and the dequeueEvent calls that end
     * processing of a group.
     */
    public final TripTtsManager presenter;

    public MeetingReminderScheduler(Context context, BleGroupMeetingModel groupMeeting, TripTtsManager presenter) {
        this.groupMeeting = groupMeeting;
        this.presenter = presenter;
    }

    public final void scheduleReminder(long triggerTime) {
        BleGroupMeetingModel groupMeeting = this.groupMeeting;
        TripTtsManager presenter = this.presenter;
        presenter.currentMeeting = groupMeeting;
        // Created on first use and shared by every scheduler, so the trigger always holds the most
        // recent presenter.
        if (MeetingQueueTrigger.instance == null) {
            MeetingQueueTrigger.instance = new MeetingQueueTrigger();
        }
        MeetingQueueTrigger instance = MeetingQueueTrigger.instance;
        instance.ttsManager = presenter;
        // triggerTime is absolute epoch milliseconds; now plus 10000 gives a 10 s delay. A past
        // time gives a negative delay, which Handler treats as no wait.
        long delay = triggerTime - System.currentTimeMillis();
        AppLogger2.log();
        Handler handler = instance.handler;
        CancelableTask task = instance.timeoutTask;
        // Removing the pending task first keeps at most one reminder queued, so a newer call
        // replaces the earlier one.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    public final void processGroupMeeting() {
        TripTtsManager presenter = this.presenter;
        String className = presenter.className2;
        AppLogger2.log();
        this.groupMeeting.getBeginDate();
        MeetingUtil.parseMillis(this.groupMeeting.getBeginDate());
        MeetingUtil.parseMillis(this.groupMeeting.getBeginDate());
        AppLogger2.log();
        // The pair holds the pruned group and whether anything was removed; the field is replaced
        // only when something changed.
        Pair result = MeetingUtil.removeExpiredMeetings(this.groupMeeting);
        if (((Boolean) result.second).booleanValue()) {
            this.groupMeeting = (BleGroupMeetingModel) result.first;
        }
        if (this.groupMeeting.getBleMeetingModels().size() == 0) {
            // A group with no remaining meetings gets no reminder.
            presenter.dequeueEvent();
            return;
        }
        if (this.groupMeeting.getBleMeetingModels().size() == 1) {
            BleGroupMeetingModel groupMeeting = this.groupMeeting;
            groupMeeting.setParentTimeDifference(String.valueOf(MeetingUtil.dayDifferenceMillis(MeetingUtil.parseMillis(groupMeeting.getBeginDate()))));
            // Probe model marked all-day; whether indexOf finds an entry depends on
            // BleMeetingModel's equals.
            BleMeetingModel model = new BleMeetingModel();
            model.isAllDayAvailable = true;
            if (this.groupMeeting.getBleMeetingModels().indexOf(model) != -1) {
                checkDate:
                {
                    try {
                        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        // Both timestamps go through formatDate and are parsed back with a
                        // day/month/year pattern, so the equality compares days rather than exact
                        // times.
                        Date date = format.parse(MeetingUtil.formatDate(MeetingUtil.parseMillis(this.groupMeeting.getBeginDate())));
                        Date currentDate = format.parse(MeetingUtil.formatDate(System.currentTimeMillis()));
                        Objects.toString(date);
                        Objects.toString(currentDate);
                        AppLogger2.log();
                        if (date != null) {
                            if (!date.equals(currentDate)) {
                                break checkDate;
                            }
                        } else {
                            break checkDate;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        break checkDate;
                    }

                    // all-day meeting today: remind shortly
                    long reminderTime = Calendar.getInstance().getTimeInMillis() + 10000;
                    AppLogger2.log();
                    scheduleReminder(reminderTime);
                    return;
                }
                // Reached for an all-day meeting on another day, a null date or a parse failure;
                // no reminder is set.
                presenter.dequeueEvent();
                return;
            }
        } else {
            BleGroupMeetingModel groupMeeting = this.groupMeeting;
            groupMeeting.setParentTimeDifference(String.valueOf(MeetingUtil.dayDifferenceMillis(MeetingUtil.parseMillis(groupMeeting.getBeginDate()))));
        }
        CalendarMacros.MEETING_GROUP_TYPE meetingType = this.groupMeeting.getType();
        CalendarMacros.MEETING_GROUP_TYPE generalType = CalendarMacros.MEETING_GROUP_TYPE.GENERAL;
        // GENERAL groups get a 600000 ms (ten minute) lead time, and every other type gets 10000
        // ms.
        long threshold = meetingType.equals(generalType) ? 600000 : 10000;
        CalendarMacros.TIME_DIFFERENCE timeDifference = (CalendarMacros.TIME_DIFFERENCE) MeetingUtil.checkTimeDifference(this.groupMeeting.getParentTimeDifference(), this.groupMeeting.getType().equals(generalType)).first;
        long delay;
        switch (timeDifference) {
            case GREATER:
                // Although named delay, this is an absolute time: a GENERAL group beginning at
                // time T fires at T minus 600000.
                delay = MeetingUtil.parseMillis(this.groupMeeting.getBeginDate()) - threshold;
                break;
            case POSITIVE:
            case NEGATIVE:
                // Both POSITIVE and NEGATIVE fire ten seconds from now.
                delay = Calendar.getInstance().getTimeInMillis() + 10000;
                break;
            default:
                // 0 means no reminder and leads to dequeueEvent below.
                delay = 0;
                break;
        }
        if (delay != 0) {
            scheduleReminder(delay);
        } else {
            presenter.dequeueEvent();
        }
    }
}
