// Stand-in for the driving-detection SDK's NativeExceptionHandler: keeps whether its native crash handler is installed (no native library here to catch native crashes).
package com.dortelor.sdk.exception;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeExceptionHandler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean installed;
    private volatile boolean sdkStarted;

    // Installs the handler on the handler's own thread.
    public void setExceptionHandler() {
        executor.execute(new HandlerInstallTask(this));
    }

    public void setExceptionHandlerInternal() {
        installed = true;
    }

    public void unsetExceptionHandler() {
        installed = false;
    }

    public void handleSdkInit() {
        sdkStarted = true;
    }
}
