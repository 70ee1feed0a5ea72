// Stand-in for the driving-detection SDK's upload call to its vendor server: the request, the compressed body and its payload type; the vendor's server is not reached (an enqueued upload is not sent).
package unnamed;

public final class SdkUploadTask {
    public final SdkRequest request;
    public final CompressedData body;
    public AppUtilities type;

    public SdkUploadTask(SdkRequest request, CompressedData body) {
        this.request = request;
        this.body = body;
    }

    public void enqueue(SdkUploadCallback callback) {
    }
}
