// Stand-in for the driving-detection SDK's Thrift struct PendingTarget, with only the members its carried codecs use.
package unnamed;

public final class PendingTarget {
    public String name;
}
