package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Kind 7 of GlobalLayoutDispatcher (keyboard visibility), moved here verbatim: nothing constructs
 * it in this build.
 */
public final class KeyboardVisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;

    public KeyboardVisibilityLayoutListener(Object target) {
        this.target = target;
    }

    /**
     * Example: root 2000 px and bottom 1600 gives 400 > 300, so the keyboard counts as shown. The
     * callback runs only when this changes.
     */
    private void case7() {
        KeyboardVisibilityTracker manager = (KeyboardVisibilityTracker) this.target;
        if (manager.contentView != null) {
            Rect rect = new Rect();
            manager.contentView.getWindowVisibleDisplayFrame(rect);
            int height = manager.contentView.getRootView().getHeight();
            // Keyboard counts as shown when it covers more than 15% of the root view
            boolean keyboardShown = true;
            if (height - rect.bottom <= height * 0.15d) {
                keyboardShown = false;
            }
            if (keyboardShown != manager.keyboardVisible) {
                manager.onKeyboardVisibilityChanged(keyboardShown);
            }
            manager.keyboardVisible = keyboardShown;
        }
    }

    @Override
    public final void onGlobalLayout() {
        case7();
    }
}
