// Stand-in for the driving-detection SDK's OnSuccessListener: told the result of a successful operation.
package com.dortelor.sdk.pendingoperation;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
