/*
 * Wraps an OkHttp RequestBody so that its length and bytes come from the delegate while
 * contentType reports the supplied media type; writeTo passes the sink straight to the delegate.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class MediaTypeOverrideBody extends RequestBody {
    public final RequestBody delegate;
    public final MediaType mediaType;

    public MediaTypeOverrideBody(
            RequestBody delegate,
            MediaType mediaType) {
        this.delegate = delegate;
        this.mediaType = mediaType;
    }

    @Override public final long contentLength() throws IOException {
        return delegate.contentLength();
    }

    /**
     * The delegate's own content type is never consulted.
     */
    @Override public final MediaType contentType() {
        return mediaType;
    }

    @Override public final void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
