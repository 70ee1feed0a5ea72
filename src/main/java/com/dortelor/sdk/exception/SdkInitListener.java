/*
 * Event task registered with a TaskScheduler under the name NativeExceptionHandler. Each
 * ActivityEvent it receives triggers handleSdkInit on the wrapped handler.
 */
package com.dortelor.sdk.exception;

import unnamed.ActivityEvent;
import unnamed.BaseLocationTask;
import unnamed.EventInfo;
import unnamed.TaskScheduler;

final class SdkInitListener extends BaseLocationTask<ActivityEvent> {

    final NativeExceptionHandler handler;

    public SdkInitListener(NativeExceptionHandler handler, TaskScheduler taskScheduler) {
        super(taskScheduler, "NativeExceptionHandler");
        this.handler = handler;
    }

    @Override
    public final void onEvent(final EventInfo<ActivityEvent> eventInfo) {
        // The event's contents are ignored, so only its arrival matters.
        NativeExceptionHandler target = this.handler;
        target.handleSdkInit();
    }
}
