package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Request body in two modes: mode 0 is a gzip-compressed Thrift DeviceInfo, and mode 1 is the raw
 * bytes of a file.
 */
final class FileBodySource extends ViewFinder {
    public final int mode;
    final Object source;

    public FileBodySource(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public long getLength() throws IOException {
        int i = this.mode;
        if (i != 1) {
            // Only the file mode knows its length in advance; the gzip body defers to the
            // superclass.
            return super.getLength();
        }
        return ((File) this.source).length();
    }

    @Override
    public final void writeTo(BufferedSink2 sink) {
        try {
            int i = this.mode;

            if (i != 0) {
                try (FileInputStream fileInputStream = new FileInputStream((File) this.source)) {
                    AnalyticsProvider.copy(fileInputStream, sink.outputStream());
                }
            } else {
                GZIPOutputStream gzipStream = new GZIPOutputStream(sink.outputStream(), 8192);
                StreamTransport transport = new StreamTransport(gzipStream);
                ThriftProtocol protocol = new ThriftProtocol(transport);
                DeviceInfo.ADAPTER.writeTo(protocol, (DeviceInfo) this.source);
                // Completes the protocol output so that the gzip trailer is written.
                AnalyticsProvider.finish(protocol);
            }
        } catch (Throwable thrown) {
            // Checked I/O errors pass up unchanged through the writeTo signature, which declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MediaTypeValue getContentType() {
        int i = this.mode;
        if (i != 0) {
            return MediaTypeValue.parse("application/octet-stream");
        }
        return MediaTypeValue.parse("application/octet-stream");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
