/*
 * Runnable that posts one fixed-code event to the presenter reached through the ListBuilder's
 * holder. Each constructor fixes an action code (0, 4, 3 or one the caller gives) and drops its
 * other arguments; run maps the code to an event number, an event time and a callback.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.io.Serializable;

public final class PresenterEventTask implements Runnable {
    public final int action;
    public final ListBuilder state;

    /**
     * The int-then-long overload sets action 0 and the long-then-int overload sets 4, so argument
     * order alone picks the event.
     */
    public PresenterEventTask(ListBuilder state, int id, long time) {
        this.action = 0;
        this.state = state;
    }

    public PresenterEventTask(ListBuilder state, long time, int id) {
        this.action = 4;
        this.state = state;
    }

    public PresenterEventTask(ListBuilder state, Serializable name, int action) {
        this.action = action;
        this.state = state;
    }

    public PresenterEventTask(ListBuilder state, String text, long start, long end) {
        this.action = 3;
        this.state = state;
    }

    @Override
    public final void run() {
        ListBuilder builder = this.state;
        int event = this.action;
        // getClass() on state throws NullPointerException when state is null, before any presenter
        // lookup.
        builder.getClass();
        switch(event) {
            // Codes 0 and 4 time the event from the queue's current media period; codes 1 to 3 use
            // the presenter's current event time.
            case 0:
                int sdk0 = DeviceSdkInfo.sdkVersion;
                PresenterImpl presenter0 = (PresenterImpl)((ComponentHolder)builder.holder).component.presenter;
                presenter0.sendEvent(presenter0.eventTimeFor((MediaPeriodId)presenter0.queue.current), 1018, new EventCallback(1));
                break;
            case 1:
                int sdk1 = DeviceSdkInfo.sdkVersion;
                PresenterImpl presenter1 = (PresenterImpl)((ComponentHolder)builder.holder).component.presenter;
                presenter1.sendEvent(presenter1.currentEventTime(), 1019, new EventCallback(14));
                break;
            case 2:
                int sdk2 = DeviceSdkInfo.sdkVersion;
                PresenterImpl presenter2 = (PresenterImpl)((ComponentHolder)builder.holder).component.presenter;
                presenter2.sendEvent(presenter2.currentEventTime(), 1030, new ListenerCallback(3));
                break;
            case 3:
                int sdk3 = DeviceSdkInfo.sdkVersion;
                PresenterImpl presenter3 = (PresenterImpl)((ComponentHolder)builder.holder).component.presenter;
                presenter3.sendEvent(presenter3.currentEventTime(), 1016, new ListenerCallback(22));
                break;
            // Every code outside 0 to 3, not just 4, lands here and sends event 1021.
            default:
                int sdk4 = DeviceSdkInfo.sdkVersion;
                PresenterImpl presenter4 = (PresenterImpl)((ComponentHolder)builder.holder).component.presenter;
                presenter4.sendEvent(presenter4.eventTimeFor((MediaPeriodId)presenter4.queue.current), 1021, new EventCallback(5));
        }

    }
}
