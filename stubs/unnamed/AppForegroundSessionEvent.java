// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty, written by ProtoAdapter2 kind 4): session id, field 1, and flag, field 2.
package unnamed;

public final class AppForegroundSessionEvent {
    public final String sessionId;
    public final Byte flag;

    public AppForegroundSessionEvent(String sessionId, Byte flag) {
        this.sessionId = sessionId;
        this.flag = flag;
    }
}
