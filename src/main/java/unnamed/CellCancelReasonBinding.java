/*
 * Binds layout cell_cancel_reason: a LinearLayout root holding a feedback EditText, a
 * RecyclerView, and Cancel and Submit texts. inflate builds the view, adds it to parent only when
 * asked, and passes it to bind. bind resolves every child by id and throws if one is missing, so
 * each field is non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_cancel_reason, looked up once by id when the binding is made.
 */
public final class CellCancelReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText edtFeedback;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtSubmit;

    /**
     * The constructor does no checks. Callers that skip bind must pass non-null views themselves.
     */
    public CellCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFeedback,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtCancel,
            @NonNull TextView txtSubmit) {
        this.rootView = rootView;
        this.edtFeedback = edtFeedback;
        this.recyclerView = recyclerView;
        this.txtCancel = txtCancel;
        this.txtSubmit = txtSubmit;
    }

    @NonNull
    public static CellCancelReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's layout params even though the view is not attached here.
        View root = inflater.inflate(R.layout.cell_cancel_reason, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellCancelReasonBinding bind(View rootView) {
        // The checks run in field order, so with several ids absent the exception names the
        // earliest, starting with edtFeedback.
        EditText edtFeedback = rootView.findViewById(R.id.edtFeedback);
        if (edtFeedback == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtFeedback));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        TextView txtSubmit = rootView.findViewById(R.id.txtSubmit);
        if (txtSubmit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSubmit));
        }
        // Throws ClassCastException when the layout's top view is not a LinearLayout.
        return new CellCancelReasonBinding((LinearLayout) rootView, edtFeedback, recyclerView,
                txtCancel, txtSubmit);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
