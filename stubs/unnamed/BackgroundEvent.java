// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageAdapter kind 5), with its adapter.
package unnamed;

public final class BackgroundEvent {
    public static final MessageAdapter ADAPTER = new MessageAdapter(5);

    public BackgroundEvent() {
    }
}
