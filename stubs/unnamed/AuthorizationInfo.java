// Stand-in for the driving-detection SDK's Thrift struct of a location authorization status (field 1, required) and one optional byte (field 2); AppSupportUtils kind 17 reads and writes it.
package unnamed;

public final class AuthorizationInfo {
    public final Byte authorizationStatus;
    public final Byte field2;

    public AuthorizationInfo(AuthorizationInfoBuilder builder) {
        this.authorizationStatus = builder.authorizationStatus;
        this.field2 = builder.field2;
    }
}
