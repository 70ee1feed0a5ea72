// Stand-in for the driving-detection SDK builder of the Thrift struct ActivityRecord (read by MotionActivityAdapter).
package unnamed;

import com.dortelor.core.model.thrift.MotionActivity;

public final class ActivityRecordBuilder {
    public Long timestamp;
    public MotionActivity activity;
    public ActivityDetails details;

    public ActivityRecord build() {
        return new ActivityRecord(this);
    }
}
