/*
 * Binds a LinearLayout root with two LinearLayout sections, a RecyclerView and five texts, from
 * either of two layouts that share these ids. The one-argument inflate builds the role-and-family
 * layout with no parent. The three-argument inflate builds cell_family_safety and may attach it.
 * Both end in the same bind, which resolves all eight children and throws if any is missing. So
 * each layout must contain all eight ids and have a LinearLayout at its top.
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
 * Holds the views of layout cell_family_safety (the alert sound picker), or of the role-and-family
 * screen's layout, which has the same ids, looked up once by id when the binding is made.
 */
public final class CellFamilySafetyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout lnrPremium;
    @NonNull
    public final LinearLayout lnrSave;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtContinue;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtSave;
    @NonNull
    public final TextView txtTitle;

    /**
     * The constructor does no checks. Views passed here directly bypass bind's missing-id errors,
     * so callers must ensure none is null.
     */
    public CellFamilySafetyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrPremium,
            @NonNull LinearLayout lnrSave, @NonNull RecyclerView recyclerView,
            @NonNull TextView txtCancel, @NonNull TextView txtContinue, @NonNull TextView txtDesc,
            @NonNull TextView txtSave, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.lnrPremium = lnrPremium;
        this.lnrSave = lnrSave;
        this.recyclerView = recyclerView;
        this.txtCancel = txtCancel;
        this.txtContinue = txtContinue;
        this.txtDesc = txtDesc;
        this.txtSave = txtSave;
        this.txtTitle = txtTitle;
    }

    /** The role-and-family screen's layout: its title, text and Continue; the picker's views stay hidden. */
    @NonNull
    public static CellFamilySafetyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout size attributes are ignored and the view stays
        // detached; the caller adds it and sets its params.
        return bind(inflater.inflate(R.layout.act_role_and_family_setup_completed, null, false));
    }

    @NonNull
    public static CellFamilySafetyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Unlike the one-argument form, parent here supplies the root's layout params, while
        // attaching is still left to the flag.
        View root = inflater.inflate(R.layout.cell_family_safety, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellFamilySafetyBinding bind(View rootView) {
        // The eight checks run in field order, so when several ids are missing the exception names
        // the earliest; lnrPremium is checked first.
        LinearLayout lnrPremium = rootView.findViewById(R.id.lnrPremium);
        if (lnrPremium == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrPremium));
        }
        LinearLayout lnrSave = rootView.findViewById(R.id.lnrSave);
        if (lnrSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrSave));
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
        TextView txtContinue = rootView.findViewById(R.id.txtContinue);
        if (txtContinue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtContinue));
        }
        TextView txtDesc = rootView.findViewById(R.id.txtDesc);
        if (txtDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc));
        }
        TextView txtSave = rootView.findViewById(R.id.txtSave);
        if (txtSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSave));
        }
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        // This cast succeeds for either layout only if that layout's top view is a LinearLayout.
        return new CellFamilySafetyBinding((LinearLayout) rootView, lnrPremium, lnrSave,
                recyclerView, txtCancel, txtContinue, txtDesc, txtSave, txtTitle);
    }

    @Override
    public View getRoot() {
        // Returns the root from whichever of the two layouts was bound.
        return rootView;
    }
}
