// Stand-in for the driving-detection SDK's builder of the Thrift struct FeedbackMessage (IndexedAdapter kind 8): six optional structs, fields 1 to 6.
package unnamed;

public final class FeedbackMessageBuilder {
    public FeedbackDetail detail;
    public TripEndKey tripEndKey;
    public FeedbackInfo info;
    public TimestampItem timestampItem;
    public FeedbackExtra extra;
    public ScheduleMessage schedule;

    public FeedbackMessage build() {
        return new FeedbackMessage(this);
    }
}
