package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class HeaderBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final TextView txtHeader;

    public HeaderBinding(LinearLayout rootView, TextView txtHeader, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.txtHeader = txtHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
