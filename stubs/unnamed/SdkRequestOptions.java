// Stand-in for the driving-detection SDK's HTTP request options: the three timeouts (seconds) and whether a failed request is retried.
package unnamed;

public final class SdkRequestOptions {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public boolean retryOnFailure = true;
}
