// Stand-in for the driving-detection SDK's Thrift struct HardEvent, with only the members its carried codecs use.
package unnamed;

public final class HardEvent {
    public Integer type;
    public Long time;
    public Integer second;
    public String message;
    public String label;
    public Long first;
}
