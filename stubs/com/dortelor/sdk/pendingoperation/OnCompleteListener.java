// Stand-in for the driving-detection SDK's OnCompleteListener: told when an operation ends either way.
package com.dortelor.sdk.pendingoperation;

public interface OnCompleteListener {
    void onComplete(PendingOperation operation);
}
