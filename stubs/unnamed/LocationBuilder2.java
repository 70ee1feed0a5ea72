// Stand-in for a driving-detection SDK Thrift struct builder: the one-field structs ConfigAdapter and ProtoCodec2 decode inline keep their value here until the struct is made.
package unnamed;

public final class LocationBuilder2 {
    public Object enabled;
    public Object value;
}
