package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 */
public final class DialogAceableCourseStateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView txtCancel;
    public final TextView tvDesc;
    public final TextView txtSave;

    public DialogAceableCourseStateBinding(LinearLayout rootView, RecyclerView recyclerView,
            TextView txtCancel, TextView tvDesc, TextView txtSave) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtCancel = txtCancel;
        this.tvDesc = tvDesc;
        this.txtSave = txtSave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
