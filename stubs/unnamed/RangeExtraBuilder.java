// Stand-in for the driving-detection SDK builder of the Thrift struct RangeExtra; built with the kind number the carried code passes.
package unnamed;

public final class RangeExtraBuilder {
    public final int kind;
    public Integer start;
    public Short step;
    public Byte firstFlag;
    public Byte secondFlag;

    public RangeExtraBuilder(int kind) {
        this.kind = kind;
    }
}
