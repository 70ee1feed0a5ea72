// Stand-in for the driving-detection SDK's event upload request: the id the result is posted under and the events from when to be uploaded.
package unnamed;

public final class EventUploadRequest {
    public final String requestId;
    public final long since;

    public EventUploadRequest(String requestId, long since) {
        this.requestId = requestId;
        this.since = since;
    }
}
