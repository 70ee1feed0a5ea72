// Stand-in for a driving-detection SDK Thrift struct of six optional i16 fields (read and written by SwitchableHandler's default variant).
package unnamed;

public final class CheerSheet {
    public final Short v1;
    public final Short v2;
    public final Short v3;
    public final Short v4;
    public final Short v5;
    public final Short v6;

    public CheerSheet(CheerSheetBuilder builder) {
        this.v1 = builder.v1;
        this.v2 = builder.v2;
        this.v3 = builder.v3;
        this.v4 = builder.v4;
        this.v5 = builder.v5;
        this.v6 = builder.v6;
    }
}
