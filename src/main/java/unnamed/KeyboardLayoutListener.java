/*
 * Watches global layout changes to guess whether the soft keyboard is open, by comparing the
 * visible window frame with the root view height. While the message input is empty, it passes that
 * guess to updateFixMessageVisibility and, when the keyboard appears, posts an OtoChatRefreshTask
 * to the main thread after 200 ms. When text is present it passes false instead.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.bellezo.app.activities.otomesssage.ActOtoMessage;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ActOtoMessage activity;

    public KeyboardLayoutListener(ActOtoMessage activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ActOtoMessage activity = this.activity;
        Rect rect = new Rect();
        activity.mainLayout.getWindowVisibleDisplayFrame(rect);
        int height = activity.mainLayout.getRootView().getHeight();
        int visibleBottom = rect.bottom;
        if (activity.messageInput.getText().toString().isEmpty()) {
            // the keyboard counts as shown when it covers more than 15% of the root view
            boolean keyboardShown = ((double) (height - visibleBottom)) > ((double) height) * 0.15d;
            // For example, a root height of 2000 and a visible bottom of 1200 give 800, which
            // exceeds 300, so keyboardShown is true.
            activity.updateFixMessageVisibility(keyboardShown);
            if (keyboardShown) {
                new Handler(Looper.getMainLooper()).postDelayed(new OtoChatRefreshTask(activity, 1), 200);
                return;
            }
            return;
        }
        activity.updateFixMessageVisibility(false);
    }
}
