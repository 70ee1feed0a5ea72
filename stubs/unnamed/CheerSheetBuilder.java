// Stand-in for the driving-detection SDK's Thrift builder of CheerSheet; fields as SwitchableHandler's default variant fills them.
package unnamed;

public final class CheerSheetBuilder {
    public Short v1;
    public Short v2;
    public Short v3;
    public Short v4;
    public Short v5;
    public Short v6;
}
