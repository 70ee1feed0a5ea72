// Stand-in for the driving-detection SDK's Thrift struct TransportStateMessage, with only the members its carried codecs use.
package unnamed;

public final class TransportStateMessage {
    public Object transportState;
    public TransportStateMessage(LocationBuilder2 builder) {
        this.transportState = (Object) builder.value;
    }

}
