/*
 * Response that extends BaseModelClass and adds a list of reported-issue records under the data
 * tag; the list starts empty rather than null.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import com.bellezo.app.framework.BaseModelClass;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetReportedIssue extends BaseModelClass {
    @AlternateNames("data")
    public ArrayList<GetReportedIssueData> getReportedIssueData = new ArrayList<>();
}
