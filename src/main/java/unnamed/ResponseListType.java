package unnamed;

import com.bellezo.app.framework.schedulereminder.MeetingModel;

import java.util.ArrayList;

/**
 * Subclass keeps the generic ArrayList<MeetingModel> type available at runtime for
 * deserialization of the calendar reader's meeting list.
 */
public class ResponseListType extends TypeToken2<ArrayList<MeetingModel>> {
    public ResponseListType() {}
}
