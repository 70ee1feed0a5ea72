/*
 * Callback pair for a view being attached and detached, with each call receiving the view
 * concerned.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {
    void onViewDetached(View view);
    void onViewAttached(View view);
}
