// Stand-in for the driving-detection SDK's event uploader: uploads the stored events batch by batch under a wake lock and a timeout, counts the uploaded events and posts each request's result on the bus; the vendor's server is not reached (a batch handed on is not sent).
package unnamed;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;

import java.util.concurrent.Executor;

public class EventUploader {
    private final EventBus eventBus;
    private final EventStore eventStore;
    private final TaggedFileLogger logger;
    private final Executor executor;
    private final TaskScheduler timeoutTimer;
    private final WakeLock wakeLock = new WakeLock();
    private String requestId;
    private int uploadedCount;
    private EventBatchIterator pending;

    public EventUploader(EventBus eventBus, EventStore eventStore, TaggedFileLogger logger, Executor executor, TaskScheduler timeoutTimer) {
        this.eventBus = eventBus;
        this.eventStore = eventStore;
        this.logger = logger;
        this.executor = executor;
        this.timeoutTimer = timeoutTimer;
    }

    public static TaskScheduler timeoutTimer(EventUploader uploader) {
        return uploader.timeoutTimer;
    }

    public static void addUploadedCount(EventUploader uploader, int count) {
        synchronized (uploader) {
            uploader.uploadedCount += count;
        }
    }

    public static EventStore eventStore(EventUploader uploader) {
        return uploader.eventStore;
    }

    public static TaggedFileLogger logger(EventUploader uploader) {
        return uploader.logger;
    }

    public static Executor executor(EventUploader uploader) {
        return uploader.executor;
    }

    public static WakeLock wakeLock(EventUploader uploader) {
        return uploader.wakeLock;
    }

    // Takes the next batch as the one being uploaded, under the wake lock.
    public static void uploadNext(EventUploader uploader, EventBatchIterator batch) {
        synchronized (uploader) {
            uploader.wakeLock.held = true;
            batch.next();
            uploader.pending = batch;
        }
    }

    // Ends the current request and posts its result (the request id and how it ended).
    public static void finish(EventUploader uploader, EventUploadResult.ResultType resultType) {
        String requestId;
        synchronized (uploader) {
            requestId = uploader.requestId;
            uploader.requestId = null;
            uploader.pending = null;
        }
        uploader.eventBus.postControlMessage(ControlMessage.EVENT_UPLOAD_REQUEST_FULFILLED, new EventUploadResult(requestId, resultType));
    }

    public static final class WakeLock {
        boolean held;

        public void stop() {
            held = false;
        }
    }

    // The scheduler the uploader's control messages are handled on.
    public static TaskScheduler getContext(EventUploader uploader) {
        return uploader.timeoutTimer;
    }

    // Drops the request of the id, if it is the current one.
    public void cancel(String id) {
        boolean current;
        synchronized (this) {
            current = id != null && id.equals(requestId);
        }
        if (current) {
            finish(this, EventUploadResult.ResultType.CANCELLED);
        }
    }

    // Takes the request as the current one; its batches are handed on by the upload callback (EventBatchUploadCallback).
    public static void upload(EventUploader uploader, EventUploadRequest request) {
        synchronized (uploader) {
            uploader.requestId = request.requestId;
            uploader.uploadedCount = 0;
        }
    }
}
