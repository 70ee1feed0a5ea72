/*
 * Wraps another DataSource and delegates every call to it, while counting the bytes read and
 * remembering the URI of the last open. After open, uri holds the URI the upstream reports rather
 * than the requested one.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ForwardingDataSource implements DataSource {
    /**
     * A running total over the source's lifetime, never reset by open or close.
     */
    public long bytesTransferred;
    public final DataSource upstream;
    public Uri uri;

    public ForwardingDataSource(DataSource dataSource) {
        // Rejects a null upstream up front with a NullPointerException.
        dataSource.getClass();
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
        Collections.emptyMap();
    }

    @Override
    public final Uri getUri() {
        // Reports the upstream's current URI, not the uri field.
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // End of input (-1) is not added, so the total counts only delivered bytes: reads of 100,
        // 50 and then -1 leave it at 150.
        if (read != -1) {
            this.bytesTransferred += (long) read;
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Set before delegating, so the requested URI is recorded even if the upstream open
        // throws.
        this.uri = dataSpec.uri;
        Collections.emptyMap();
        DataSource dataSource = this.upstream;
        long open = dataSource.open(dataSpec);
        Uri uri2 = dataSource.getUri();
        // The upstream must report a non-null URI after a successful open.
        uri2.getClass();
        this.uri = uri2;
        dataSource.getResponseHeaders();
        return open;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        // Null listeners are rejected before they reach the upstream.
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
