/*
 * Request body that streams an InputStream into a sink. The sink's output stream is wrapped in
 * GZIP with an 8192-byte buffer unless the compress flag is set, in which case bytes are copied
 * unchanged. Both the input and the output wrapper are closed afterwards, even when copying
 * throws, and the content type is always application/octet-stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

final class GzipBodyWriter extends ViewFinder {

    final CompressionSettings settings;
    final InputStream source;
    // when set, the stream is written as is, without gzip
    final boolean compress;


    public GzipBodyWriter(CompressionSettings settings, final InputStream inputStream, boolean compress) {
        this.settings = settings;
        this.source = inputStream;
        this.compress = compress;
    }

    @Override
    public void writeTo(final BufferedSink2 bufferedSink2) throws IOException {
        // getClass only null-checks settings, and none of its values are read.
        this.settings.getClass();
        InputStream inputStream = this.source;
        boolean compress = this.compress;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = (compress
                    ? new BufferedOutputStream(bufferedSink2.outputStream())
                    : new BufferedOutputStream(new GZIPOutputStream(bufferedSink2.outputStream(), 8192)));
            AnalyticsProvider.copy(inputStream, bufferedOutputStream);
        } finally {
            // The output wrapper is closed only after the copy, since closing is what flushes
            // buffered bytes through to the sink.
            AnalyticsProvider.closeQuietly(inputStream);
            AnalyticsProvider.closeQuietly(bufferedOutputStream);
        }
    }

    @Override
    public MediaTypeValue getContentType() {
        return MediaTypeValue.parse("application/octet-stream");
    }

}
