// Stand-in for the driving-detection SDK's Thrift struct RawLocationEvent2, with only the members its carried codecs use.
package unnamed;

public final class RawLocationEvent2 {
    public Object location;
    public RawLocationEvent2(HardEventsBuilder builder) {
        this.location = (Object) builder.location;
    }

}
