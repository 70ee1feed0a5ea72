/*
 * Runnable that calls setExceptionHandlerInternal on the NativeExceptionHandler given at
 * construction when it runs.
 */
package com.dortelor.sdk.exception;

final class HandlerInstallTask implements Runnable {
    final NativeExceptionHandler handler;

    public HandlerInstallTask(NativeExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.setExceptionHandlerInternal();
    }
}
