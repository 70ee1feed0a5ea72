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
    public MegaLocation(CrashMessageBuilder arg0) {
    }

}
