// Stand-in for the driving-detection SDK's HTTP request: the options it is sent with.
package unnamed;

public final class SdkRequest {
    public final SdkRequestOptions settings;

    public SdkRequest(SdkRequestOptions settings) {
        this.settings = settings;
    }
}
