package unnamed;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

import java.util.ArrayList;

/**
 * Told of the calendar meetings: the list once loaded, and the one the user picks
 * (ByteValueBuilderA on CalendarReminderFragment, CheerActionHandler).
 */
public interface MeetingsCallback {
    void onMeetingSelected(MeetingModel meetingModel);

    default void onMeetingsLoaded(ArrayList<?> list) {
    }
}
