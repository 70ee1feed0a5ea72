/*
 * Binds layout frag_report_issue_no_crash. inflate builds the tree, attaches it to parent only
 * when asked, and gives the root to bind. bind finds imgBack and then txtReport and wraps them
 * with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_report_issue_no_crash, looked up once by id when the binding is
 * made.
 */
public final class FragReportIssueNoCrashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView txtReport;

    public FragReportIssueNoCrashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull TextView txtReport) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.txtReport = txtReport;
    }

    @NonNull
    public static FragReportIssueNoCrashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root. parent only supplies layout
        // params until the addView below.
        View root = inflater.inflate(R.layout.frag_report_issue_no_crash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragReportIssueNoCrashBinding bind(View rootView) {
        // imgBack is sought first, so a layout missing both ids reports imgBack and never looks up
        // txtReport.
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        TextView txtReport = rootView.findViewById(R.id.txtReport);
        if (txtReport == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtReport));
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException, even though
        // both lookups succeeded.
        return new FragReportIssueNoCrashBinding((LinearLayout) rootView, imgBack, txtReport);
    }

    /**
     * Gives back the same root object that bind received.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
