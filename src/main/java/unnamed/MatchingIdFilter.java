package unnamed;

// Accepts messages whose event has type 4 and whose id equals the state's current id.
final class MatchingIdFilter implements EntryFilter<SampleMessage> {
    final TripState taskId;

    public MatchingIdFilter(TripState taskId) {
        this.taskId = taskId;
    }

    @Override
    public final boolean matches(SampleMessage intent) {
        GeofenceEvent event = intent.header.event;
        if (event != null) {
            // Compares the byte value so the boxed type is not compared by identity.
            if (event.type.byteValue() == 4) {
                Integer id = intent.requestId;
                // A null requestId never matches, even if currentId() is null.
                if (id != null && id.equals(taskId.currentId()))
                    return true;
            }
        }

        return false;
    }
}
