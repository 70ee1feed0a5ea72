// Stand-in for a driving-detection SDK Thrift struct (SDK configuration field 50, read and written inline by ConfigAdapter): one optional bool.
package unnamed;

public final class AfkResponse {
    public final Boolean flag;

    public AfkResponse(AfkResponseBuilder builder) {
        this.flag = builder.flag;
    }
}
