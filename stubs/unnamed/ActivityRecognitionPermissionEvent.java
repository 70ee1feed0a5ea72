// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty): whether activity recognition is granted, field 1.
package unnamed;

public final class ActivityRecognitionPermissionEvent {
    public final boolean granted;

    public ActivityRecognitionPermissionEvent(PermissionBuilder builder) {
        this.granted = (Boolean) builder.granted;
    }
}
