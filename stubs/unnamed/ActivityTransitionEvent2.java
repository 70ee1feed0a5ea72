// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty): the activity code, field 1.
package unnamed;

public final class ActivityTransitionEvent2 {
    public final Byte activity;

    public ActivityTransitionEvent2(ActivityBuilder builder) {
        this.activity = (Byte) builder.type;
    }
}
