/*
 * A response body that reports a stored media type and length but whose content can't be read,
 * since source() always throws IllegalStateException.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody
{
    public final MediaType contentType;
    public final long contentLength;
    
    /**
     * Neither value is checked; the getters return them unchanged.
     */
    public ConvertedResponseBody(final MediaType contentType, final long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
    
    @Override
    public final long contentLength() {
        return this.contentLength;
    }
    
    @Override
    public final MediaType contentType() {
        return this.contentType;
    }
    
    @Override
    public final ByteSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
