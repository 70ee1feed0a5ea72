// Stand-in for a driving-detection SDK Thrift union (read and written by ProtoMessageCodec kind 4): exactly one of its fields is set.
package unnamed;

public final class Detail {
    public static final ProtoMessageCodec CODEC = new ProtoMessageCodec(4);
    public final ScheduleVariant schedule;
    public final HeaderAndBody headerAndBody;
    public final MapMessage3 mapMessage3;
    public final MapVariantB mapVariantB;
    public final BikingProperties bikingProperties;
    public final StringMapVariant stringMapVariant;
    public final ReportMap reportMap;
    public final TagMapVariant tagMapVariant;
    public final IndexedMapVariant indexedMapVariant;
    public final MapVariantD mapVariantD;
    public final MapMessage mapMessage;
    public final MapMessage2 mapMessage2;
    public final MapVariantE mapVariantE;
    public final MapVariantF mapVariantF;

    public Detail(StreakTripViewHolder builder) {
        this.schedule = (ScheduleVariant) builder.rootLayout;
        this.headerAndBody = (HeaderAndBody) builder.driveScoreProgress;
        this.mapMessage3 = (MapMessage3) builder.fmDriver;
        this.mapVariantB = (MapVariantB) builder.imgLockDriveScore;
        this.bikingProperties = (BikingProperties) builder.cardLayout;
        this.stringMapVariant = (StringMapVariant) builder.lnrSpeedingCountAndPhoneUsageCount;
        this.reportMap = (ReportMap) builder.txtEndDate;
        this.tagMapVariant = (TagMapVariant) builder.txtEndLocation;
        this.indexedMapVariant = (IndexedMapVariant) builder.txtPhoneUsageCount;
        this.mapVariantD = (MapVariantD) builder.txtRider;
        this.mapMessage = (MapMessage) builder.txtSpeedingCount;
        this.mapMessage2 = (MapMessage2) builder.txtStartDate;
        this.mapVariantE = (MapVariantE) builder.txtStartLocation;
        this.mapVariantF = (MapVariantF) builder.txtTripScoreWeekPoint;
    }
}
