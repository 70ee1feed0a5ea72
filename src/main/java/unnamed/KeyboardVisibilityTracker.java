package unnamed;

import android.view.View;

/**
 * Tracks whether the soft keyboard is shown over a content view (written from its caller:
 * KeyboardVisibilityLayoutListener reads contentView and keyboardVisible and reports changes).
 */
public abstract class KeyboardVisibilityTracker {
    public View contentView;
    public boolean keyboardVisible;

    public abstract void onKeyboardVisibilityChanged(boolean visible);
}
