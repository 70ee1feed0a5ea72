/*
 * Mutable holder for HTTP settings: token, base URL, user agent and OkHttp call factory.
 */
package unnamed;

import okhttp3.Call;

public final class HttpClientConfig {
    public String apiToken;
    public String baseUrl;
    public String userAgent;
    public Call.Factory callFactory;
}
