package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class FamilySafetyBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final RecyclerView rcvFamilySafety;
    public final TextView txtDone;
    public final TextView txtSetupDesc;

    public FamilySafetyBinding(LinearLayout rootView, ImageView imgBack, RecyclerView rcvFamilySafety,
            TextView txtDone, TextView txtSetupDesc, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rcvFamilySafety = rcvFamilySafety;
        this.txtDone = txtDone;
        this.txtSetupDesc = txtSetupDesc;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
