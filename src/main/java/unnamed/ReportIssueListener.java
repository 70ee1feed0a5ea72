/*
 * Single-method callback that receives a ReportIssueModel and returns nothing.
 */
package unnamed;

import com.bellezo.app.framework.ReportIssueModel;

public interface ReportIssueListener {
    void onReportIssue(ReportIssueModel model);
}
