// Stand-in for the driving-detection SDK's start result listener: told an error code and message when a start fails.
package com.dortelor.sdk;

public interface ResultListener {
    void onError(int code, String message);
}
