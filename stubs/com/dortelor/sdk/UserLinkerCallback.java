// Stand-in for the driving-detection SDK's UserLinkerCallback: told whether the user link succeeded.
package com.dortelor.sdk;

public interface UserLinkerCallback {
    void onSuccess();

    void onFailure();
}
