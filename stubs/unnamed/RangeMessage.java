// Stand-in for the driving-detection SDK's Thrift struct RangeMessage, with only the members its carried codecs use.
package unnamed;

public final class RangeMessage {
    public Object stop;
    public Long start;
    public List segments;
    public Object extra;
    public RangeMessage(TripEventDispatcher arg0) {
    }

}
