/*
 * OkHttp request body with two modes. Mode 0 serializes a DeviceInfo through Thrift into a gzip
 * stream. Any other mode copies a File's bytes as they are. Only mode 1 reports a content length,
 * and every mode sends the octet-stream media type.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import com.google.common.io.ByteStreams;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

final class FileBodySource extends RequestBody {
    public final int mode;
    final Object source;

    public FileBodySource(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public long contentLength() throws IOException {
        // Other modes fall back to RequestBody's default of -1, meaning the length is unknown; a
        // gzip size is not known ahead of time.
        int i = this.mode;
        if (i != 1) {
            return super.contentLength();
        }
        return ((File) this.source).length();
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            int i = this.mode;

            // Any nonzero mode casts the source to File, and mode 0 casts it to DeviceInfo, so a
            // source of the wrong type fails with ClassCastException.
            if (i != 0) {
                try (FileInputStream fileInputStream = new FileInputStream((File) this.source)) {
                    ByteStreams.copy(fileInputStream, sink.outputStream());
                }
            } else {
                // Closing the gzip stream at the end of the block writes the gzip trailer; 8192 is
                // its buffer size.
                try (GZIPOutputStream gzipStream = new GZIPOutputStream(sink.outputStream(), 8192)) {
                    StreamTransport transport = new StreamTransport(gzipStream);
                    ThriftProtocol protocol = new ThriftProtocol(transport);
                    DeviceInfo.ADAPTER.writeTo(protocol, (DeviceInfo) this.source);
                    protocol.transport.close();
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged, because sneakyThrow
            // rethrows it although this override declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MediaType contentType() {
        int i = this.mode;
        if (i != 0) {
            return MediaType.parse("application/octet-stream");
        }
        return MediaType.parse("application/octet-stream");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
