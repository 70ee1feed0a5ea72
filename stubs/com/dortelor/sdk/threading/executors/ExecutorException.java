// Stand-in for the driving-detection SDK's ExecutorException: wraps a failure thrown by a task on one of its executors.
package com.dortelor.sdk.threading.executors;

public class ExecutorException extends RuntimeException {
    public ExecutorException(Throwable cause) {
        super(cause);
    }
}
