// Stand-in for the driving-detection SDK's Thrift struct QuantizedLocationEvent, with only the members its carried codecs use.
package unnamed;

public final class QuantizedLocationEvent {
    public Object location;
    public QuantizedLocationEvent(ByteValueBuilderC arg0) {
        this.location = arg0.delegate;
    }

    public QuantizedLocationEvent(LocationBuilder2 builder) {
        this.location = builder.value;
    }

}
