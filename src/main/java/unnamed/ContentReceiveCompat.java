/*
 * Static helpers that pass content-receiving calls straight to the platform View methods,
 * converting between ValueWrapper2 and the platform ContentInfo on the way in and out.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

public abstract class ContentReceiveCompat {

    public static String[] getReceiveMimeTypes(@NonNull View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ValueWrapper2 performReceiveContent(@NonNull View view, @NonNull ValueWrapper2 wrapper2) {
        ContentInfo info = (ContentInfo) wrapper2.value.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo received = view.performReceiveContent(info);
        // Null means the view left nothing unconsumed, and null is returned to match.
        if (received == null) {
            return null;
        }
        // If the view returned the same ContentInfo, the caller's wrapper is reused; any other
        // remainder is wrapped anew.
        if (received == info) {
            return wrapper2;
        }
        return new ValueWrapper2(new CancelResultCallback(received));
    }

    public static void setReceiveContentListener(@NonNull View view, String[] mimeTypes, OnReceiveContentCallback onReceiveContentCallback) {
        // A null callback clears the listener for the given MIME types instead of wrapping null.
        if (onReceiveContentCallback == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
            return;
        }
        view.setOnReceiveContentListener(mimeTypes, new OnReceiveContentListenerWrapper(onReceiveContentCallback));
    }

}
