package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class CellDefaultMsgBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final TextView txtTitle;

    public CellDefaultMsgBinding(LinearLayout rootView, TextView txtTitle, boolean flag, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
