// Stand-in for the driving-detection SDK's SdkException: the base of its checked errors.
package com.dortelor.sdk;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
