// Stand-in for the driving-detection SDK's Thrift struct of two optional doubles (fields 1 and 2).
package unnamed;

public final class DoublePair {
    public final Double first;
    public final Double second;

    public DoublePair(PairBuilder builder) {
        this.first = (Double) builder.first;
        this.second = (Double) builder.second;
    }
}
