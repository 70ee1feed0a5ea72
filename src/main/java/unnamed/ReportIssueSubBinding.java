/*
 * Holds one reference per view of the report sub-issue screen, all set once by the constructor.
 * The fragment and its listeners read these fields instead of looking views up again, and getRoot
 * returns the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_report_issue_sub, built by ReportIssueSubFragment. statusView is the report button
 * (txtReport), which the feedback watcher enables.
 */
public final class ReportIssueSubBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText edtFeedback;
    public final ImageView imgBack;
    public final LinearLayout lnrAdditionalComments;
    public final RecyclerView recyclerView;
    public final TextView txtAdditional;
    public final TextView txtDesc;
    public final TextView txtReport;
    public final TextView txtTitle;
    /**
     * statusView is not a constructor parameter: the constructor assigns it the same object as
     * txtReport, so both fields always refer to one TextView.
     */
    public final TextView statusView;

    public ReportIssueSubBinding(LinearLayout rootView, EditText edtFeedback, ImageView imgBack,
            LinearLayout lnrAdditionalComments, RecyclerView recyclerView, TextView txtAdditional,
            TextView txtDesc, TextView txtReport, TextView txtTitle) {
        this.rootView = rootView;
        this.edtFeedback = edtFeedback;
        this.imgBack = imgBack;
        this.lnrAdditionalComments = lnrAdditionalComments;
        this.recyclerView = recyclerView;
        this.txtAdditional = txtAdditional;
        this.txtDesc = txtDesc;
        this.txtReport = txtReport;
        this.txtTitle = txtTitle;
        this.statusView = txtReport;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
