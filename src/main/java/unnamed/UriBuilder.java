package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * Collects a media item's DRM settings (the scheme and the license server's uri) before
 * UriOptions is built from them.
 */
public final class UriBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
