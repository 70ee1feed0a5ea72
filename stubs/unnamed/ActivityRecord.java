// Stand-in for the driving-detection SDK's Thrift struct of a timed motion activity (read and written by MotionActivityAdapter).
package unnamed;

import com.dortelor.core.model.thrift.MotionActivity;

public final class ActivityRecord {
    public final Long timestamp;
    public final MotionActivity activity;
    public final ActivityDetails details;

    public ActivityRecord(ActivityRecordBuilder builder) {
        this.timestamp = builder.timestamp;
        this.activity = builder.activity;
        this.details = builder.details;
    }
}
