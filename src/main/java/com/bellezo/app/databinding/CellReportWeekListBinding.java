/*
 * Wraps an inflated cell_report_week_list tree, exposing an arrow image, two text views and the
 * LinearLayout root. inflate builds the tree, optionally adds it to parent, and delegates to bind.
 * bind finds imgArrow, txtTotal and txtWeekDate in that order, throws NullPointerException with
 * the resource name for the first absent id, and otherwise passes the views to the constructor.
 */
package com.bellezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import unnamed.ViewBinding;

/**
 * Holds the views of layout cell_report_week_list, looked up once by id when the binding is made.
 */
public final class CellReportWeekListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView txtTotal;
    @NonNull
    public final TextView txtWeekDate;

    public CellReportWeekListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
            @NonNull TextView txtTotal, @NonNull TextView txtWeekDate) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.txtTotal = txtTotal;
        this.txtWeekDate = txtWeekDate;
    }

    @NonNull
    public static CellReportWeekListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_report_week_list, parent, false);
        if (attachToParent) {
            // Attaching comes before bind, so a NullPointerException from bind leaves the root
            // already inside parent. A null parent here throws instead.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellReportWeekListBinding bind(View rootView) {
        ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
        if (imgArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrow));
        }
        TextView txtTotal = rootView.findViewById(R.id.txtTotal);
        if (txtTotal == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTotal));
        }
        TextView txtWeekDate = rootView.findViewById(R.id.txtWeekDate);
        if (txtWeekDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWeekDate));
        }
        // A root that is not a LinearLayout throws ClassCastException at this cast, after all
        // three lookups passed.
        return new CellReportWeekListBinding((LinearLayout) rootView, imgArrow, txtTotal,
                txtWeekDate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
