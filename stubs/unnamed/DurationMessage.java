// Stand-in for a driving-detection SDK Thrift struct, nested in another and read and written inline by its codec.
package unnamed;

public final class DurationMessage {
    public final Double value;

    public DurationMessage(DurationMessageBuilder builder) {
        this.value = builder.value;
    }
}
