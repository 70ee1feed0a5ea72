/*
 * Immutable outcome of a log upload: a request id plus a result type, where only SUCCESS reports
 * success.
 */
package com.dortelor.sdk.events.controlmessageextras;

public class LogUploadResult {

    private final String requestId;
    private final ResultType resultType;

    public LogUploadResult(String requestId, ResultType resultType) {
        this.requestId = requestId;
        this.resultType = resultType;
    }


    public final String getRequestId() {
        return this.requestId;
    }

    public final boolean isSuccess() {
        return resultType == ResultType.SUCCESS;
    }

    public enum ResultType {
        SUCCESS,
        CANCELLED,
        FAILURE;

        /**
         * Maps true to SUCCESS and false to FAILURE, so CANCELLED never comes from this method.
         */
        public static ResultType fromBoolean(boolean b) {
            return b ? SUCCESS : FAILURE;
        }
    }
}
