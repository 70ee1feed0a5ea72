// Stand-in for the driving-detection SDK builder of the Thrift struct ActivityMessage.
package unnamed;

public final class ActivityMessageBuilder {
    public Byte activity;
}
