package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;

/**
 * Body stream of an HTTP response that disconnects its connection when it is closed.
 */
public final class UrlConnectionStream extends FilterInputStream {
    private final HttpURLConnection connection;

    public UrlConnectionStream(HttpURLConnection connection) {
        super(inputStreamFromConnection(connection));
        this.connection = connection;
    }

    /** The error stream when the server answered with an error, else the input stream. */
    private static InputStream inputStreamFromConnection(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException ioe) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                connection.disconnect();
                throw new UncheckedIOException(ioe);
            }
            return errorStream;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        connection.disconnect();
    }
}
