/*
 * Builds a new RequestBuilder2 for each call, all sharing one client and an optional plugin fixed
 * at construction.
 */
package unnamed;

public final class RequestFactory {
    public final RequestClient client;
    public final RequestPlugin plugin;

    public RequestFactory(RequestClient requestClient, RequestPlugin requestPlugin) {
        this.client = requestClient;
        this.plugin = requestPlugin;
    }

    public final RequestBuilder2 createRequest(String url, RetryPolicy retryPolicy, MediaSource mediaSource) {
        RequestBuilder2 newBuilder = new RequestBuilder2(this.client);
        // A null retryPolicy or mediaSource keeps the builder's own value instead of clearing it.
        if (retryPolicy != null) {
            newBuilder.retryPolicy = retryPolicy;
        }
        RequestPlugin plugin = this.plugin;
        // The plugin runs after the retry policy is set but before the URL and media source, so
        // the URL set next replaces any the plugin chose, and a non-null mediaSource replaces its
        // media source.
        if (plugin != null) {
            plugin.apply(newBuilder);
        }
        newBuilder.setUrl(url);
        if (mediaSource != null) {
            newBuilder.mediaSource = mediaSource;
        }
        return newBuilder;
    }
}
