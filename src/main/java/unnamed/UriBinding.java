/*
 * Immutable grouping of a Uri, a Format and a tag string, all fixed at construction.
 */
package unnamed;

import android.net.Uri;

public final class UriBinding {
    public final Uri uri;
    public final Format callback;
    public final String tag;

    public UriBinding(Uri uri, Format callback, String tag) {
        this.uri = uri;
        this.callback = callback;
        this.tag = tag;
    }
}
