// Stand-in for the driving-detection SDK's InitializationResult: whether initialize() worked and, if not, why.
package com.dortelor.sdk.init;

public final class InitializationResult {
    private final boolean successful;
    private final String failureReason;
    private final Throwable throwable;

    public InitializationResult(boolean successful, String failureReason, Throwable throwable) {
        this.successful = successful;
        this.failureReason = failureReason;
        this.throwable = throwable;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
