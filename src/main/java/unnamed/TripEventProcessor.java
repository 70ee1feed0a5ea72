/*
 * Converts each calendar meeting into a BleMeetingModel and files it into the TTS manager's queue,
 * grouped by the meeting's formatted begin time. accept scans eventQueue for a
 * MeetingReminderScheduler whose group has the same begin text. It appends to the first such
 * group, or else wraps a new group in a new scheduler at the queue's end. Only a group added to an
 * empty queue starts processing through runNextEvent.
 */
package unnamed;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

import java.util.ArrayList;
import java.util.function.Consumer;

import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.BleMeetingModel;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * Takes each calendar meeting read for the trip's calendar window into the TTS manager's meeting
 * queue (written from callers: SosAlarmSender.onResponse; TripTtsManager.runNextEvent works the
 * queue through MeetingReminderScheduler). Meetings that begin at the same time share one group.
 */
public final class TripEventProcessor implements Consumer<Object> {
    public final TripTtsManager ttsManager;
    public final BleProxy.CalendarDataDuration duration;
    public final boolean tripJustEnded;

    public TripEventProcessor(TripTtsManager ttsManager, BleProxy.CalendarDataDuration duration, boolean tripJustEnded) {
        this.ttsManager = ttsManager;
        this.duration = duration;
        this.tripJustEnded = tripJustEnded;
    }

    @Override
    public void accept(Object item) {
        MeetingModel meeting = (MeetingModel) item;
        BleMeetingModel model = new BleMeetingModel();
        model.setStrID(meeting.getStrID());
        model.setStrEventId(meeting.getStrEventId());
        model.setStrTitle(meeting.getStrTitle());
        // Grouping compares these formatted strings, not the millisecond values. Two meetings
        // whose start times format to the same text join one group.
        model.setStrBeginDate(MeetingUtil.dateTimeFormat.format(meeting.getStartTimeMillis()));
        model.setStrEndDate(MeetingUtil.dateTimeFormat.format(meeting.getEndTimeMillis()));
        model.setStrEventLocation(meeting.getStrEventLocation());
        model.setStrDescription(meeting.getStrDescription());
        model.setStrDialNumber(meeting.getStrDialNumber());
        model.setStrVirtualLocation(meeting.getStrVirtualLocation());
        model.setStrRule(meeting.getStrRule());
        model.setAllDay(meeting.isAllDay());
        model.setRecurring(meeting.isRecurring());
        model.setBridge(meeting.getBridge());
        model.setDialingType(meeting.getDialingType());
        TripTtsManager manager = this.ttsManager;
        // Every queue entry is cast to MeetingReminderScheduler, so any other type here throws
        // ClassCastException. Only the first group with an equal begin text receives the meeting.
        for (Object queued : manager.eventQueue) {
            BleGroupMeetingModel group = ((MeetingReminderScheduler) queued).groupMeeting;
            if (group.getBeginDate().equals(model.getStrBeginDate())) {
                // Joining an existing group leaves that group's type as it was computed when the
                // group was made.
                group.getBleMeetingModels().add(model);
                return;
            }
        }
        ArrayList models = new ArrayList();
        models.add(model);
        BleGroupMeetingModel group = new BleGroupMeetingModel();
        group.setBeginDate(model.getStrBeginDate());
        group.setBleMeetingModels(models);
        // The type is computed from a list holding only this first meeting.
        group.setType(MeetingUtil.getGroupType(models));
        // The emptiness check must come before the add. After the add the queue is never empty, so
        // checking later would never start it.
        boolean idle = manager.eventQueue.isEmpty();
        manager.eventQueue.add(new MeetingReminderScheduler(manager.context, group, manager));
        // The first queued group starts the queue; later ones wait for dequeueEvent.
        if (idle) {
            manager.runNextEvent();
        }
    }
}
