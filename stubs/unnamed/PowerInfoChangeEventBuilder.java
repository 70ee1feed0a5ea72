// Stand-in for the driving-detection SDK's merged Thrift builder of the power-state change struct (kind = the struct it builds).
package unnamed;

public final class PowerInfoChangeEventBuilder {
    public final int kind;
    public Boolean sending;
    public Boolean charged;
    public Byte decat;
    public Boolean vol;

    public PowerInfoChangeEventBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
