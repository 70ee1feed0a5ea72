/*
 * Completes one batch upload request. A response counts as a success only when it is 2xx and
 * carries the "_rs" header. On success the uploaded events are counted and marked in the store,
 * and then the next batch is uploaded or the run finishes with SUCCESS. Any other response
 * finishes the run with FAILURE_OTHER. Both callbacks move their work onto the owner's executor,
 * and the wake lock is stopped after every response that gets handled.
 */
package unnamed;

import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

final class EventBatchUploadCallback implements SdkUploadCallback {
    final EventUploader owner;
    private final EventBatchIterator batch;

    public EventBatchUploadCallback(EventUploader owner, EventBatchIterator batch) {
        this.owner = owner;
        this.batch = batch;
    }

    public static void handleResponse(EventBatchUploadCallback callback, Response httpResponse) {
        EventUploader owner = callback.owner;
        EventUploader.timeoutTimer(owner).cancel();
        int i;
        // A 2xx response without the "_rs" header is still treated as a failure.
        if (httpResponse.isSuccessful() && httpResponse.headers().names().contains("_rs")) {
            i = 1;
        } else {
            i = 0;
        }
        EventBatchIterator batch = callback.batch;
        ArrayList events = batch.currentBatch();
        if (i != 0) {
            EventUploader.addUploadedCount(owner, events.size());
            EventStore store = EventUploader.eventStore(owner);
            // An empty batch adds 0 to the count and skips the store update.
            if (!events.isEmpty()) {
                store.submit(new DatabaseUpdateAction(events, 3));
            }
        } else {
            EventUploader.logger(owner).debug("Upload failed: %s %s", httpResponse.code(), httpResponse.message());
        }
        // The body is closed on both success and failure, before the run continues or finishes.
        okhttp3.ResponseBody body = httpResponse.body();
        if (body != null) {
            body.close();
        }
        if (i != 0) {
            if (batch.hasNext()) {
                EventUploader.uploadNext(owner, batch);
            } else {
                EventUploader.finish(owner, EventUploadResult.ResultType.SUCCESS);
            }
        } else {
            EventUploader.finish(owner, EventUploadResult.ResultType.FAILURE_OTHER);
        }
        EventUploader.wakeLock(owner).stop();
    }

    @Override
    public final void onResponse(final Response httpResponse) {
        EventUploader.executor(owner).execute(new Runnable() {

            @Override
            public final void run() {
                handleResponse(EventBatchUploadCallback.this, httpResponse);
            }
        });
    }

    @Override
    public final void onFailure(Call logCallback, IOException iOException) {
        // A network failure is also handled on the owner's executor, through UploadFailureTask in
        // mode 2.
        EventUploader.executor(owner).execute(new UploadFailureTask(this, 2));
    }

}
