/*
 * A response body whose content field is interpreted according to kind. With kind 0, content is
 * already a MediaTypeValue; otherwise it is a String, parsed on each getContentType call.
 * readString chooses a charset from the content type, falling back to
 * TaskRecycler.DEFAULT_CHARSET. It lets resolveCharset adjust that choice against the source,
 * reads the whole source as text and closes it in every case, so a second read finds the source
 * closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ResponseBody2 implements Closeable {
    public final Object content;

    public final long contentLength;
    public final okio.BufferedSource source;
    public final int kind;

    public ResponseBody2(Object obj, long length, okio.BufferedSource byteSource, int kind) {
        this.kind = kind;
        this.content = obj;
        this.contentLength = length;
        this.source = byteSource;
    }

    @Override
    public final void close() {
        TaskRecycler.closeQuietly(getSource());
    }

    /**
     * Both branches return the same stored length.
     */
    public final long getContentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    public final MediaTypeValue getContentType() {
        switch (this.kind) {
            case 0:
                return (MediaTypeValue) this.content;
            default:
                // A null string means "no content type", which makes readString use the default
                // charset.
                String str = (String) this.content;
                return str != null ? MediaTypeValue.parse(str) : null;
        }
    }

    public final okio.BufferedSource getSource() {
        switch (this.kind) {
            case 0:
                // With kind 0, the source must be an okio.Buffer, or this cast throws.
                return (okio.Buffer) this.source;
            default:
                return (okio.BufferedSource) this.source;
        }
    }

    public final String readString()
            throws IOException {
        Charset charset;
        okio.BufferedSource byteSource = getSource();
        try {
            MediaTypeValue contentType = getContentType();
            if (contentType == null) {
                charset = TaskRecycler.DEFAULT_CHARSET;
            } else {
                charset = TaskRecycler.DEFAULT_CHARSET;
                String str = contentType.charset;
                if (str != null) {
                    try {
                        // Charset.forName throws IllegalArgumentException both for malformed and
                        // for unsupported names.
                        charset = Charset.forName(str);
                    } catch (IllegalArgumentException e) {
                        // Unknown charset name: keep the default.
                    }
                }
            }
            return byteSource.readString(
                    TaskRecycler.resolveCharset(byteSource, charset));
        } finally {
            // The source is closed even when reading or charset resolution throws.
            TaskRecycler.closeQuietly(byteSource);
        }
    }
}
