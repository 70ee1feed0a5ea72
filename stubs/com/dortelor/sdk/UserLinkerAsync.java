// Stand-in for the driving-detection SDK's UserLinkerAsync: links the SDK user to the app's own user, with a callback.
package com.dortelor.sdk;

public interface UserLinkerAsync {
    UserLinkerAsync NO_OP = (installationId, callback) -> callback.onSuccess();

    void link(String installationId, UserLinkerCallback callback);
}
