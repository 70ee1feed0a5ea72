/*
 * Listens for CallEvent values and, when an event's min and max are both 1, tells the shared
 * VoipDetector that a call started at the event's time, but only while that detector is running.
 */
package unnamed;

final class VoipCallDetector extends BaseLocationTask<CallEvent>
{
    final VoipDetector detector;
    
    public VoipCallDetector(final VoipDetector detector, final TaskScheduler deviceStateSource) {
        super(deviceStateSource, "VoipCallDetector");
        this.detector = detector;
    }
    
    @Override
    public final void onEvent(final EventInfo<CallEvent> eventInfo) {
        final CallEvent callEvent = eventInfo.getEvent();
        final long eventTime = eventInfo.getEventTime();
        // max is null-checked before comparing, so an event with no max is ignored.
        if (callEvent.min == 1 && callEvent.max != null && callEvent.max == 1) {
            final VoipDetector detector = this.detector;
            // Holding the detector's lock keeps isRunning from changing between the check and
            // onCallStarted.
            synchronized (detector) {
                if (detector.isRunning) {
                    detector.onCallStarted(eventTime);
                }
            }
        }
    }
}
