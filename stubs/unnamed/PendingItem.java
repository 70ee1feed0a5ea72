// Stand-in for the driving-detection SDK's Thrift struct PendingItem, with only the members its carried codecs use.
package unnamed;

public final class PendingItem {
    public PendingTarget target;
    public Long id;
}
