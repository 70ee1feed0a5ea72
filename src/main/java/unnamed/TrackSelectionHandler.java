/*
 * Contract between a menu controller and its items: attaching to a context, checking item
 * readiness and selection, and applying changes.
 */
package unnamed;

import android.content.Context;

public interface TrackSelectionHandler {

    boolean isReady(MenuItem2 menuItem);

    void attach(Context context, MenuElement controller);

    boolean isActive();

    void reset();

    void notifyUpdate(MenuElement menuElement, boolean allowAdaptive);

    boolean isSelected(MenuItem2 textView);

    boolean canHandleRequest(MenuPresenter item);

    void applyChange(DialogListener input);
}
