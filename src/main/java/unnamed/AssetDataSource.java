/*
 * Reads an app asset as a media data source. open maps the URI path to an asset name, opens it,
 * skips to the requested position and sets a byte budget. read serves data within that budget, and
 * close releases the stream. The base-class transfer callbacks fire in the order initializing,
 * started, then ended.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;
    /**
     * Bytes still allowed to be read; -1 means the length is unknown, and reads then run until the
     * stream ends.
     */
    public long bytesRemaining;
    public InputStream inputStream;
    public boolean opened;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws AssetDataSourceException {
        // A zero-length request returns 0 without touching the stream, even after the end has been
        // reached.
        if (i2 == 0) {
            return 0;
        }
        long j = this.bytesRemaining;
        if (j == 0) {
            return -1;
        }
        try {
            // With a known budget the request is clipped: 100 bytes left and 4096 asked reads at
            // most 100. With -1 the full request goes through.
            int read = this.inputStream.read(bArr, i,
                    (int) (j == -1 ? (long) i2 : Math.min(j, (long) i2)));
            if (read == -1) {
                return -1;
            }
            long j2 = this.bytesRemaining;
            // The -1 sentinel is never decremented, so an unknown length stays unknown.
            if (j2 != -1) {
                this.bytesRemaining = j2 - ((long) read);
            }
            bytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
    }

    @Override
    public void close() throws AssetDataSourceException {
        this.uri = null;
        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            // Runs even if closing throws, so the stream is always dropped and transferEnded fires
            // once per successful open.
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            Uri uri2 = dataSpec.uri;
            long j = dataSpec.position;
            this.uri = uri2;
            String path = uri2.getPath();
            path.getClass();
            // Strips the asset prefix: "/android_asset/music/a.mp3" becomes "music/a.mp3", and
            // "/a.mp3" becomes "a.mp3".
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            transferInitializing(dataSpec);
            InputStream open = this.assets.open(path, 1);
            this.inputStream = open;
            // If fewer than position bytes could be skipped, the position lies past the asset and
            // opening fails with code 2008.
            if (open.skip(j) >= j) {
                long j2 = dataSpec.length;
                if (j2 != -1) {
                    this.bytesRemaining = j2;
                } else {
                    long available = (long) this.inputStream.available();
                    this.bytesRemaining = available;
                    // An available() of Integer.MAX_VALUE is taken to mean the size is unknown.
                    if (available == 2147483647L) {
                        this.bytesRemaining = -1;
                    }
                }
                this.opened = true;
                transferStarted(dataSpec);
                return this.bytesRemaining;
            }
            throw new AssetDataSourceException(null, 2008);
        } catch (AssetDataSourceException e) {
            throw e;
        } catch (IOException e) {
            // A missing file maps to code 2005 and every other I/O error maps to 2000.
            throw new AssetDataSourceException(
                    e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
    }
}
