/*
 * Wraps a MediaBrowserServiceCompat by passing it unchanged to the MediaBrowserServiceHolder
 * constructor.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaBrowserServiceBridge extends MediaBrowserServiceHolder {
    public MediaBrowserServiceBridge(MediaBrowserServiceCompat service) {
        super(service);
    }
}
