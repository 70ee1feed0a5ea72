// Stand-in for the driving-detection SDK builder of the Thrift struct PairMessage.
package unnamed;

public final class PairMessageBuilder {
    public String first;
    public String second;
}
