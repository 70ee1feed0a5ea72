// Stand-in for the driving-detection SDK's OnInitCallback: told of an initialization issue.
package com.dortelor.sdk;

public interface OnInitCallback {
    void onInitIssue(String reason, InitIssue issue);

    enum InitIssue {
        INVALID_CREDENTIALS,
        MISSING_PERMISSIONS,
        SDK_DISABLED,
        UNKNOWN
    }
}
