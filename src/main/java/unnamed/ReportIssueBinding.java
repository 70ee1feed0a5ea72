/*
 * Binds the report_issue layout. inflate builds the view tree, adds it to parent only when asked,
 * then hands the root to bind. bind looks up the four required children by id and stops with an
 * exception at the first one that is absent. The object keeps direct references to those views, so
 * callers need no further lookups, and getRoot gives back the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout report_issue, looked up once by id when the binding is made.
 */
public final class ReportIssueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtNext;
    @NonNull
    public final TextView txtOpenHelpCenter;
    /**
     * statusView is not a separate view: the constructor points it at the same TextView as
     * txtNext, so changing statusView changes the Next label.
     */
    @NonNull
    public final TextView statusView;

    public ReportIssueBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtNext,
            @NonNull TextView txtOpenHelpCenter) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.txtNext = txtNext;
        this.txtOpenHelpCenter = txtOpenHelpCenter;
        this.statusView = txtNext;
    }

    @NonNull
    public static ReportIssueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still using parent
        // for its layout parameters. The manual addView below then attaches it, so bind always
        // receives that root.
        View root = inflater.inflate(R.layout.report_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ReportIssueBinding bind(View rootView) {
        // Lookups run in a fixed order: imgBack, recyclerView, txtNext, then txtOpenHelpCenter.
        // When several ids are absent, the first in that order is the one named in the exception.
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        TextView txtNext = rootView.findViewById(R.id.txtNext);
        if (txtNext == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtNext));
        }
        TextView txtOpenHelpCenter = rootView.findViewById(R.id.txtOpenHelpCenter);
        if (txtOpenHelpCenter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtOpenHelpCenter));
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ReportIssueBinding((LinearLayout) rootView, imgBack, recyclerView, txtNext,
                txtOpenHelpCenter);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
