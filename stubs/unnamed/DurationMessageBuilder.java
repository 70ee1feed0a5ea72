// Stand-in for the driving-detection SDK builder of the Thrift struct DurationMessage; built with the kind number the carried code passes.
package unnamed;

public final class DurationMessageBuilder {
    public final int kind;
    public Double value;

    public DurationMessageBuilder(int kind) {
        this.kind = kind;
    }
}
