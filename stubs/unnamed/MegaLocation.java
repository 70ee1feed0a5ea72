// Stand-in for the driving-detection SDK's Thrift struct MegaLocation, with only the members its carried codecs use.
package unnamed;

public final class MegaLocation {
    public static final ProtoCodec2 ADAPTER = new ProtoCodec2(1);
    public Short speed;
    public Byte source;
    public Integer longitude;
    public Integer latitude;
    public Short heading;
    public Short accuracy;
    public MegaLocation(CrashMessageBuilder builder) {
        this.speed = (Short) builder.fourth;
        this.source = (Byte) builder.sixth;
        this.longitude = (Integer) builder.second;
        this.latitude = (Integer) builder.first;
        this.heading = (Short) builder.third;
        this.accuracy = (Short) builder.fifth;
    }

}
