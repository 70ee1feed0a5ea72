// Stand-in for the driving-detection SDK's Thrift builder of the location authorization struct.
package unnamed;

public final class AuthorizationInfoBuilder {
    public Byte authorizationStatus;
    public Byte field2;
}
