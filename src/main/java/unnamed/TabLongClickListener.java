package unnamed;

import android.view.View;

// Consumes a long press on a tab of CustomTabLayout, so the tab shows no tooltip
public final class TabLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
