/*
 * Completes loading for a RequestQueue. On subscribe it builds a TextProcessor from the queue's
 * factory and checker and the new dispatcher, and runs it once over each code point set. It then
 * stores the processor, sets the queue's load state and posts the pending callbacks to the main
 * handler. Errors go to the queue's onLoadFailed.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultSubscriber extends RoomHelper {

    public final MetadataRepo state;

    public ResultSubscriber(MetadataRepo state) {
        this.state = state;
    }

    @Override
    public final void onError(Throwable th) {
        ((RequestQueue) this.state.owner).onLoadFailed(th);
    }

    @Override
    public final void onSubscribe(RequestDispatcher requestDispatcher) {
        MetadataRepo metadataRepo = this.state;
        metadataRepo.dispatcher = requestDispatcher;
        requestDispatcher = (RequestDispatcher) metadataRepo.dispatcher;
        RequestQueue requestQueue = (RequestQueue) metadataRepo.owner;
        ItemFactory factory = requestQueue.factory;
        ItemChecker checker = requestQueue.checker;
        Set codepointSets;
        // From API 34 the sets come from PlatformCodepointSets.load(); below that
        // AlarmHelper.defaultCodepointSets() supplies them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            codepointSets = PlatformCodepointSets.load();
        } else {
            codepointSets = AlarmHelper.defaultCodepointSets();
        }
        TextProcessor processor = new TextProcessor();
        processor.factory = factory;
        processor.dispatcher = requestDispatcher;
        processor.checker = checker;
        // Pass each code point sequence through the processor once
        if (!codepointSets.isEmpty()) {
            for (int[] codepoints : (Set<int[]>) codepointSets) {
                String text = new String(codepoints, 0, codepoints.length);
                ProcessCallback callback = new ProcessCallback(text, false);
                processor.process(text, 0, text.length(), 1, true, callback);
            }
        }
        metadataRepo.processor = processor;
        RequestQueue requestQueue2 = (RequestQueue) metadataRepo.owner;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) requestQueue2.initLock).writeLock().lock();
        try {
            requestQueue2.loadState = 1;
            arrayList.addAll(requestQueue2.pendingCallbacks);
            requestQueue2.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) requestQueue2.initLock).writeLock().unlock();
        }
        requestQueue2.mainHandler.post(new TaskRunnable(arrayList, requestQueue2.loadState, null));
    }
}
