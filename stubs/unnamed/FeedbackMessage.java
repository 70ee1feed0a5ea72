// Stand-in for the driving-detection SDK's Thrift struct FeedbackMessage (IndexedAdapter kind 8): six optional structs, fields 1 to 6.
package unnamed;

public final class FeedbackMessage {
    public final FeedbackDetail detail;
    public final TripEndKey tripEndKey;
    public final FeedbackInfo info;
    public final TimestampItem timestampItem;
    public final FeedbackExtra extra;
    public final ScheduleMessage schedule;

    public FeedbackMessage(FeedbackMessageBuilder builder) {
        this.detail = builder.detail;
        this.tripEndKey = builder.tripEndKey;
        this.info = builder.info;
        this.timestampItem = builder.timestampItem;
        this.extra = builder.extra;
        this.schedule = builder.schedule;
    }
}
