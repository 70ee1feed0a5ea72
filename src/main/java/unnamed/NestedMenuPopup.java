package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * A menu popup that shows submenus in windows of their own, one entry per shown menu.
 */
public class NestedMenuPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<TripLocationSample> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).tripInfo.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            TripLocationSample sample = showingMenus.get(i);
            if (sample.tripInfo.isShowing()) {
                sample.tripInfo.dismiss();
            }
        }
    }
}
