/*
 * Binds the cell_seperator row, which needs just one TextView. inflate creates the tree under
 * parent without attaching it and adds it only on request, and bind finds txtMessage, then wraps
 * it together with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_seperator, looked up once by id when the binding is made.
 */
public final class CellSeperatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtMessage;

    public CellSeperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static CellSeperatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the call returns the row itself; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cell_seperator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellSeperatorBinding bind(View rootView) {
        TextView txtMessage = rootView.findViewById(R.id.txtMessage);
        if (txtMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMessage));
        }
        // Throws ClassCastException when the given view is not a LinearLayout.
        return new CellSeperatorBinding((LinearLayout) rootView, txtMessage);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
