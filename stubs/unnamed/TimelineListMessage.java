// Stand-in for the driving-detection SDK's Thrift struct TimelineListMessage, with only the members its carried codecs use.
package unnamed;

public final class TimelineListMessage {
    public Object location;
    public TimelineListMessage(ArrayBuilder builder) {
        this.location = (Object) builder.value;
    }

}
