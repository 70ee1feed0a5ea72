// Stand-in for the driving-detection SDK's upload failure step (kind 2), run on the uploader's executor: the upload ends as failed and its wake lock is released.
package unnamed;

import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;

final class UploadFailureTask implements Runnable {
    private final EventBatchUploadCallback callback;
    private final int kind;

    UploadFailureTask(EventBatchUploadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventUploader owner = callback.owner;
        EventUploader.timeoutTimer(owner).cancel();
        EventUploader.finish(owner, EventUploadResult.ResultType.FAILURE_OTHER);
        EventUploader.wakeLock(owner).stop();
    }
}
