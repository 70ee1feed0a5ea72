// Stand-in for the driving-detection SDK's TokenResultCallback: told the API token or that none could be had.
package com.dortelor.sdk;

public interface TokenResultCallback {
    void onSuccess(Token token);

    void onFailure();
}
