// Stand-in for the driving-detection SDK builder of the Thrift struct UbmGmmResult (score, threshold, label), as the struct reads it.
package unnamed;

public final class UbmGmmBuilder {
    public Object score;
    public Object threshold;
    public Object label;
}
