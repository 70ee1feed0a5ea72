/*
 * Decides per Uri and cache state whether to handle it, and separately signals completion.
 */
package unnamed;

import android.net.Uri;

public interface UriHandler {
    boolean shouldHandle(Uri uri, CacheState cacheState, boolean b);
    void onFinished();
}
