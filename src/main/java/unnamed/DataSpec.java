/*
 * Immutable description of a data request: URI, HTTP method, optional body, headers, byte range,
 * key and flags. The constructor validates the range and copies the headers, toDataSourceBuilder
 * copies every field into a builder for edits, and withPositionOffset derives a spec that starts
 * further in.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS;
    public final byte[] httpBody;
    public final int httpMethod;
    public final Map httpRequestHeaders;
    public final String key;
    public final long length;
    public final int flags;
    public final long position;
    public final Uri uri;

    static {
        DEFAULT_FLAGS = 0;
        ExoLibraryLoader.registerModule("goog.exo.datasource");
    }

    /**
     * Position must be non-negative and length positive or -1, a value withPositionOffset carries
     * through unchanged; a length of 0 fails the check.
     */
    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
        byte[] body;
        ViewFinder.checkArgument(position >= 0);
        ViewFinder.checkArgument(position >= 0);
        ViewFinder.checkArgument(length > 0 || length == -1);
        this.uri = uri;
        this.httpMethod = httpMethod;
        // A null or zero-length body is stored as null, so callers need only one check for an
        // absent body.
        if (httpBody != null && httpBody.length != 0) {
            body = httpBody;
        } else {
            body = null;
        }
        this.httpBody = body;
        // Headers are copied into a new HashMap and wrapped read-only, so later changes to the
        // caller's map don't show here; a null map throws.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpecBuilder toDataSourceBuilder() {
        DataSpecBuilder dataSpecBuilder = new DataSpecBuilder();
        dataSpecBuilder.uri = this.uri;
        dataSpecBuilder.httpMethod = this.httpMethod;
        dataSpecBuilder.httpBody = this.httpBody;
        dataSpecBuilder.httpRequestHeaders = this.httpRequestHeaders;
        dataSpecBuilder.position = this.position;
        dataSpecBuilder.length = this.length;
        dataSpecBuilder.key = this.key;
        dataSpecBuilder.flags = this.flags;
        return dataSpecBuilder;
    }

    public final DataSpec withPositionOffset(long offset) {
        long newLength;
        // Example: position 100, length 500, offset 40 gives position 140, length 460; with length
        // -1 the length stays -1.
        if (this.length != -1) {
            newLength = this.length - offset;
        } else {
            newLength = -1;
        }
        // With offset 0 nothing changes, so the same instance is returned instead of a copy.
        if (offset != 0 || this.length != newLength) {
            byte[] body = this.httpBody;
            int flags = this.flags;
            return new DataSpec(this.uri, this.httpMethod, body, this.httpRequestHeaders, this.position + offset, newLength, this.key, flags);
        }
        return this;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("DataSpec[");
        // Method codes 1, 2 and 3 print as GET, POST and HEAD; any other code makes toString throw
        // IllegalStateException.
        int i = this.httpMethod;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    str = "HEAD";
                } else {
                    throw new IllegalStateException();
                }
            } else {
                str = "POST";
            }
        } else {
            str = "GET";
        }
        sb.append(str);
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.position);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        return StringBuilderUtils.appendAndBuild(this.flags, "]", sb);
    }
}
