// Stand-in for the driving-detection SDK's OnFailureListener: told the error of a failed operation.
package com.dortelor.sdk.pendingoperation;

public interface OnFailureListener {
    void onFailure(Exception error);
}
