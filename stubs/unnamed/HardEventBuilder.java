// Stand-in for the driving-detection SDK's merged Thrift builder of HardEvent (the int is the caller's builder kind); fields as AppUtilities type 7 fills them.
package unnamed;

public final class HardEventBuilder {
    public final int kind;
    public Long b_2;
    public Integer c;
    public String d;

    public HardEventBuilder(char unused, int kind) {
        this.kind = kind;
    }
}
