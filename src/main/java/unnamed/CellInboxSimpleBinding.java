/*
 * Binds the cell_inbox_simple row. inflate builds the view tree with no parent and hands it to
 * bind, which looks up ten child views by id, checks each one in turn, and passes them with the
 * root to the constructor. The resulting object keeps every reference in a final field, so callers
 * read the views straight from the fields instead of searching the tree again, and getRoot gives
 * back the inflated LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_inbox_simple, looked up once by id when the binding is made.
 */
public final class CellInboxSimpleBinding implements ViewBinding {
    /**
     * Outermost view of the row. bind casts whatever view it is given to LinearLayout and stores
     * that same object here, so it is the view callers inflated or passed in.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View anchor;
    @NonNull
    public final LinearLayout lnrSignature;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtPDFMilesDes;
    @NonNull
    public final TextView txtPageCount;
    @NonNull
    public final TextView txtParentName;
    @NonNull
    public final TextView txtParentNameExtra;
    @NonNull
    public final TextView txtStudentDriverName;
    @NonNull
    public final TextView txtTotalDrivingTime;
    @NonNull
    public final TextView txtTotalNightDrivingTime;

    public CellInboxSimpleBinding(@NonNull LinearLayout rootView, @NonNull View anchor,
            @NonNull LinearLayout lnrSignature, @NonNull RecyclerView recyclerView,
            @NonNull TextView txtPDFMilesDes, @NonNull TextView txtPageCount,
            @NonNull TextView txtParentName, @NonNull TextView txtParentNameExtra,
            @NonNull TextView txtStudentDriverName, @NonNull TextView txtTotalDrivingTime,
            @NonNull TextView txtTotalNightDrivingTime) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.lnrSignature = lnrSignature;
        this.recyclerView = recyclerView;
        this.txtPDFMilesDes = txtPDFMilesDes;
        this.txtPageCount = txtPageCount;
        this.txtParentName = txtParentName;
        this.txtParentNameExtra = txtParentNameExtra;
        this.txtStudentDriverName = txtStudentDriverName;
        this.txtTotalDrivingTime = txtTotalDrivingTime;
        this.txtTotalNightDrivingTime = txtTotalNightDrivingTime;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's own layout_* attributes
     * are not turned into LayoutParams until some container adds it; the caller attaches getRoot()
     * itself.
     */
    @NonNull
    public static CellInboxSimpleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cell_inbox_simple, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellInboxSimpleBinding bind(View rootView) {
        // Each lookup searches rootView's whole subtree, the root included. Checks run in field
        // order, so if several ids are absent only the first, anchor here, is named in the
        // exception.
        View anchor = rootView.findViewById(R.id.anchor);
        if (anchor == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.anchor));
        }
        LinearLayout lnrSignature = rootView.findViewById(R.id.lnrSignature);
        if (lnrSignature == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrSignature));
        }
        // bind only finds this RecyclerView; it sets no adapter or layout manager on it, which is
        // left to whoever uses the binding.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        TextView txtPDFMilesDes = rootView.findViewById(R.id.txtPDFMilesDes);
        if (txtPDFMilesDes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtPDFMilesDes));
        }
        TextView txtPageCount = rootView.findViewById(R.id.txtPageCount);
        if (txtPageCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtPageCount));
        }
        TextView txtParentName = rootView.findViewById(R.id.txtParentName);
        if (txtParentName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtParentName));
        }
        TextView txtParentNameExtra = rootView.findViewById(R.id.txtParentNameExtra);
        if (txtParentNameExtra == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtParentNameExtra));
        }
        TextView txtStudentDriverName = rootView.findViewById(R.id.txtStudentDriverName);
        if (txtStudentDriverName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtStudentDriverName));
        }
        TextView txtTotalDrivingTime = rootView.findViewById(R.id.txtTotalDrivingTime);
        if (txtTotalDrivingTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTotalDrivingTime));
        }
        TextView txtTotalNightDrivingTime = rootView.findViewById(R.id.txtTotalNightDrivingTime);
        if (txtTotalNightDrivingTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTotalNightDrivingTime));
        }
        // The cast throws ClassCastException when the view handed to bind is not a LinearLayout.
        // Arguments must follow the constructor's parameter order exactly, since seven of them
        // share the type TextView and a swap would compile but bind the wrong view.
        return new CellInboxSimpleBinding((LinearLayout) rootView, anchor, lnrSignature,
                recyclerView, txtPDFMilesDes, txtPageCount, txtParentName, txtParentNameExtra,
                txtStudentDriverName, txtTotalDrivingTime, txtTotalNightDrivingTime);
    }

    /**
     * Returns the stored LinearLayout typed as a plain View, as the ViewBinding contract asks;
     * code needing LinearLayout methods reads the rootView field instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
