// Stand-in for the driving-detection SDK builder of the Thrift struct Meta (ProtoMessageCodec kind 10): fields 1 to 3 are i32, field 4 a string.
package unnamed;

public final class MetaBuilder {
    public Integer reasonCode;
    public Integer typeCode;
    public Integer extraCode;
    public String message;

    public Meta build() {
        return new Meta(reasonCode, typeCode, extraCode, message);
    }
}
