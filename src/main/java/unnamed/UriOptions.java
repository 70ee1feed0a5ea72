/*
 * Immutable value copied from a UriBuilder's fields. Equality and hashing compare both scheme and
 * licenseUri.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;
import java.util.UUID;

/**
 * A media item's DRM settings, fixed from a UriBuilder: the scheme and the license server's uri.
 */
public final class UriOptions {
    public final UUID scheme;
    public final Uri licenseUri;

    public UriOptions(UriBuilder builder) {
        // A null scheme throws here, so equals and hashCode can use it unchecked. licenseUri may
        // be null.
        this.scheme = Objects.requireNonNull(builder.scheme);
        this.licenseUri = builder.licenseUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriOptions)) {
            return false;
        }
        UriOptions that = (UriOptions) obj;
        return this.scheme.equals(that.scheme) && Objects.equals(this.licenseUri, that.licenseUri);
    }

    @Override
    public final int hashCode() {
        // A null licenseUri adds 0, consistent with equals treating two nulls as equal.
        return 31 * this.scheme.hashCode() + (this.licenseUri == null ? 0 : this.licenseUri.hashCode());
    }
}
