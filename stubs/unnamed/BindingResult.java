// Stand-in for a driving-detection SDK Thrift union (read and written by ProtoAdapter2 kind 10, built by LayoutBindingUnion): twenty optional struct members, with its adapter.
package unnamed;

public final class BindingResult {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(10);
    public final RootElement root;
    public final DeviceInfo row1;
    public final RowElement row2;
    public final NamedStatus row3;
    public final NamedProperty control1;
    public final TimestampItem control2;
    public final ControlItem control3;
    public final NamedInfoMessage label1;
    public final LabelItem row4;
    public final TextItem row5;
    public final ActionItem row6;
    public final TripProfile row7;
    public final TimeRangeItem row8;
    public final TriggerMessage icon1;
    public final DurationItem icon2;
    public final ItemGroup icon3;
    public final MetricItem icon4;
    public final SegmentsMessage caption1;
    public final PayloadUploadStats caption2;
    public final RecordValue caption3;

    /**
     * All twenty members are copied with no check on how many are set, while a Thrifty union
     * builder throws unless exactly one member is set.
     */
    public BindingResult(LayoutBindingUnion builder) {
        this.root = (RootElement) builder.root;
        this.row1 = (DeviceInfo) builder.row1;
        this.row2 = (RowElement) builder.row2;
        this.row3 = (NamedStatus) builder.row3;
        this.control1 = (NamedProperty) builder.control1;
        this.control2 = (TimestampItem) builder.control2;
        this.control3 = (ControlItem) builder.control3;
        this.label1 = (NamedInfoMessage) builder.label1;
        this.row4 = (LabelItem) builder.row4;
        this.row5 = (TextItem) builder.row5;
        this.row6 = (ActionItem) builder.row6;
        this.row7 = (TripProfile) builder.row7;
        this.row8 = (TimeRangeItem) builder.row8;
        this.icon1 = (TriggerMessage) builder.icon1;
        this.icon2 = (DurationItem) builder.icon2;
        this.icon3 = (ItemGroup) builder.icon3;
        this.icon4 = (MetricItem) builder.icon4;
        this.caption1 = (SegmentsMessage) builder.caption1;
        this.caption2 = (PayloadUploadStats) builder.caption2;
        this.caption3 = (RecordValue) builder.caption3;
    }
}
