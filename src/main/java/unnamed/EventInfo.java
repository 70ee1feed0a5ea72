/*
 * Immutable record tying an event to its event time, ingestion time and priority. Values are
 * gathered in the nested Builder and copied out by the constructor through the Builder's static
 * getters. create turns a SampleMessage into an event with ModeStore.toEvent and wraps it with the
 * message's times and priority. It returns null when no event results.
 */
package unnamed;

/**
 * @param <T> The type of event this information is attached to.
 */
public class EventInfo<T> {
    private final T event;
    private final long eventTime;
    private final long ingestionTime;
    private final Object reserved;
    private final Integer priority;


    public EventInfo(final Builder<T> builder) {
        // The builder keeps the event as a ValueObject; the cast to T is unchecked, so a
        // mismatched T fails only where the event is later used as T.
        event = (T) Builder.getEvent(builder);
        reserved = null;
        eventTime = Builder.getEventTime(builder);
        ingestionTime = Builder.getIngestionTime(builder);
        priority = Builder.getPriority(builder);
    }

    public final Integer getPriority() {
        return priority;
    }
    public final T getEvent() {
        return event;
    }

    public final long getEventTime() {
        return eventTime;
    }

    public final long getIngestionTime() {
        return ingestionTime;
    }


    /**
     * Fields left unset stay at 0 for both times and null for the priority.
     */
    public static class Builder<T> {
        private long eventTime;
        private long ingestionTime;
        private ValueObject event;
        private Integer priority;

        public final void setEvent(ValueObject event) {
            this.event = event;
        }
        public static Object getEvent(Builder builder) {
            return builder.event;
        }
        public static long getEventTime(Builder builder) {
            return builder.eventTime;
        }
        public static long getIngestionTime(Builder builder) {
            return builder.ingestionTime;
        }
        public static Integer getPriority(Builder builder) {
            return builder.priority;
        }
        public final void setPriority(Integer priority) {
            this.priority = priority;
        }
        public final void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }
        public final void setIngestionTime(long ingestionTime) {
            this.ingestionTime = ingestionTime;
        }
    }


	public static EventInfo create(ModeStore modeStore, SampleMessage sampleMessage, long timeZoneOffsetMillis) {
        EventInfo eventInfo;
        // getClass() throws NullPointerException on a null modeStore, even though toEvent is
        // static.
        modeStore.getClass();
        ValueObject event = ModeStore.toEvent(sampleMessage);
        if (event != null) {
            Builder builder = new Builder();
            builder.setEvent(event);
            Long entityId = sampleMessage.entityId;
            builder.setIngestionTime(sampleMessage.ingestionTime);
            builder.setPriority(sampleMessage.priority);
            builder.setEventTime(sampleMessage.eventTime);
            eventInfo = new EventInfo(builder);
        } else {
            eventInfo = null;
        }

        return eventInfo;
    }

    @Override
    public final String toString() {
        // Priority is not included in this text.
        return "EventInfo{mEvent=" + EventPrinter.format(event) + ", mEventTime=" + eventTime + ", mIngestionTime=" + ingestionTime + '}';
    }
}
