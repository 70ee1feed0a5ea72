// Stand-in for the driving-detection SDK's merged Thrift builder of one-value structs (kind = the struct it builds).
package unnamed;

public final class ValueBuilder {
    public Object status;
    public Object recordD;
    public Object recordB;
    public Object flag;
    public final int kind;
    public Double value;
    public Long longValue;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    public Value build() {
        return new Value(this);
    }
}
