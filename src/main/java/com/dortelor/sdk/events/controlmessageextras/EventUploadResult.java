/*
 * Immutable outcome of an event upload that pairs a request id with one of four result types.
 */
package com.dortelor.sdk.events.controlmessageextras;

public class EventUploadResult {

    private final String requestId;
    private final ResultType resultType;

    public EventUploadResult(String requestId, ResultType resultType) {
        this.requestId = requestId;
        this.resultType = resultType;
    }


    public final String getRequestId() {
        return this.requestId;
    }

    /**
     * Only SUCCESS counts, so CANCELLED and both failure kinds return false.
     */
    public final boolean isSuccess() {
        return resultType == ResultType.SUCCESS;
    }

    public enum ResultType {
        SUCCESS,
        CANCELLED,
        FAILURE_OTHER,
        FAILURE_QUOTA
    }
}
