// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (DispatcherMessageBuilder).
package unnamed;

public final class DispatcherMessageBuilder {
    public Object ready;
    public Object queue;
    public Object pending;
    public Object inFlight;
    public DispatcherMessageBuilder(int arg0, boolean arg1) {
    }

}
