package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Holds the views of the report-issue sub step that the comment handling reads: the additional
 * comments section and its input.
 */
public final class ReportIssueCommentsBinding implements ViewBinding {

    public final LinearLayout root;
    public final LinearLayout lnrAdditionalComments;
    public final EditText etAdditionalComments;

    public ReportIssueCommentsBinding(LinearLayout root, LinearLayout lnrAdditionalComments, EditText etAdditionalComments) {
        this.root = root;
        this.lnrAdditionalComments = lnrAdditionalComments;
        this.etAdditionalComments = etAdditionalComments;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
