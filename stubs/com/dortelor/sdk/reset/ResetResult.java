// Stand-in for the driving-detection SDK's ResetResult: the user id a reset removed.
package com.dortelor.sdk.reset;

public final class ResetResult {
    private final String removedUserId;

    public ResetResult(String removedUserId) {
        this.removedUserId = removedUserId;
    }

    public String getRemovedUserId() {
        return removedUserId;
    }
}
