/*
 * A Runnable that delivers one load event, with eventType deciding how the two untyped fields are
 * read. For type 0, holder is an ItemHolder whose index and item are forwarded to listener, cast
 * to Dispatcher. For any other type, holder is unwrapped through PersonPropertyBuilder and
 * ValueHolder to a LoadEventListener, and listener is a Pair holding an Integer and an EventTime.
 * In both cases the load data, the error and the cancelled flag pass through unchanged.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventDispatcher implements Runnable {
    public final Object listener;
    public final Object holder;
    public final IOException error;
    public final boolean wasCancelled;
    public final ResponseCallback2 mediaLoadData;
    public final IdGenerator2 loadEventData;
    public final int eventType;

    /**
     * dispatchHelper is stored as holder and conditionVariable as listener. Callers must pass
     * objects that match the casts for the chosen eventType, or run throws ClassCastException.
     */
    public LoadEventDispatcher(Object dispatchHelper, Object conditionVariable, IdGenerator2 loadEventInfo, ResponseCallback2 mediaLoadData, IOException error, boolean wasCancelled, int eventType) {
        this.eventType = eventType;
        this.holder = dispatchHelper;
        this.listener = conditionVariable;
        this.loadEventData = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public void run() {
        switch (eventType) {
            case 0:
                ItemHolder dispatchHelper2 = (ItemHolder) holder;
                int index = dispatchHelper2.index;
                Object drmEventDispatcher = dispatchHelper2.item;
                Dispatcher mediaSourceEventListener = (Dispatcher) listener;
                mediaSourceEventListener.onLoadEvent(index, drmEventDispatcher, loadEventData, mediaLoadData, error, wasCancelled);
                break;
            default:
                PersonPropertyBuilder dispatchHelper = (PersonPropertyBuilder) holder;
                ValueHolder dProvider = (ValueHolder) dispatchHelper.value;
                EventListener eventDispatcher = (EventListener) dProvider.listener;
                Pair eventWithTimestamp = (Pair) listener;
                // Unboxing throws NullPointerException if the Pair's first element is null.
                int timestamp = (Integer) eventWithTimestamp.first;
                EventTime dispatchRequest = (EventTime) eventWithTimestamp.second;
                LoadEventListener loadEventListener = (LoadEventListener) eventDispatcher;
                loadEventListener.onLoad(timestamp, dispatchRequest, loadEventData, mediaLoadData, error, wasCancelled);
        }
    }
}
