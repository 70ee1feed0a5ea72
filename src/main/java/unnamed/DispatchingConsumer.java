/*
 * Event handler that carries one FrameSize and handles events in one of two ways chosen by the
 * constructor. The one-argument constructor sets mode 1, which passes the size to a
 * FrameSizeListener. The two-argument constructor sets mode 0, which treats the event as a
 * StatsCollector and patches the Format in its pending holder; the EventSource argument is not
 * stored.
 */
package unnamed;

public final class DispatchingConsumer implements EventHandler {
    public final int mode;
    public final FrameSize payload;

    public DispatchingConsumer(FrameSize payload) {
        super();
        this.mode = 1;
        this.payload = payload;
    }

    public DispatchingConsumer(EventSource source, FrameSize payload) {
        super();
        this.mode = 0;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object event) {
        int mode = this.mode;
        FrameSize size = this.payload;
        // The event must match the mode's expected type, or the cast throws ClassCastException.
        if (mode != 0) {
            ((FrameSizeListener) event).onFrameSizeChanged(size);
        } else {
            StatsListener listener = (StatsListener) event;
            StatsCollector collector = (StatsCollector) listener;
            PendingFormatUpdate holder = collector.pendingHolder;
            // A collector without a pending holder is left unchanged.
            if (holder != null) {
                com.google.android.exoplayer2.Format source = (com.google.android.exoplayer2.Format) holder.source;
                // fill in the frame size when the source does not know it yet
                if (source.width == -1) {
                    // Example: a source with width -1 and a size of 1920x1080 yields a copy of the
                    // Format with width 1920 and height 1080. Every other Format field carries
                    // over through buildUpon.
                    com.google.android.exoplayer2.Format.Builder builder = source.buildUpon();
                    builder.setWidth(size.width);
                    builder.setHeight(size.height);
                    source = builder.build();
                    // The holder is rebuilt because the Format is replaced by a new instance rather
                    // than changed in place.
                    collector.pendingHolder = new PendingFormatUpdate(source, holder.viewType, (String) holder.label, 13);
                }
            }

            int width = size.width;
        }

    }
}
