// Stand-in for the driving-detection SDK's merged Thrift builder of AppForegroundSessionEvent (kind = the struct it builds).
package unnamed;

public final class SessionEventBuilder {
    public final int kind;
    public String sessionId;
    public Byte flag;

    public SessionEventBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public AppForegroundSessionEvent build() {
        return new AppForegroundSessionEvent(sessionId, flag);
    }
}
