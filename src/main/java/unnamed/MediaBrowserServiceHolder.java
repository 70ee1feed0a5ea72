/*
 * Wraps a MediaBrowserServiceCompat, handing it to the base holder and keeping it in two fields
 * that hold the same instance.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserServiceHolder extends ServiceBaseHolder {

    public final MediaBrowserServiceCompat browserService;
    public final MediaBrowserServiceCompat compatService;

    public MediaBrowserServiceHolder(MediaBrowserServiceCompat service) {
        super(service);
        this.browserService = service;
        this.compatService = service;
    }
}
