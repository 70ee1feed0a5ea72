/*
 * Passes resampled sensor events to a CrashDetector, but only while the detector reports enabled.
 * The event's type byte picks the action: 1 reports a crash at the event time, 2 handles a timeout
 * at that time, and any other value is ignored.
 */
package unnamed;

final class CrashDetectorListener extends BaseLocationTask<ResampledSensorDataEvent> {
    final CrashDetector crashDetector;

    public CrashDetectorListener(CrashDetector crashDetector, TaskScheduler deviceStateSource) {
        super(deviceStateSource, "CrashDetector");
        this.crashDetector = crashDetector;
    }

    @Override
    public final void onEvent(EventInfo<ResampledSensorDataEvent> eventInfo) {
        CrashDetector crashDetector = this.crashDetector;
        if (CrashDetector.isEnabled(crashDetector)) {
            ResampledSensorDataEvent event = eventInfo.getEvent();
            long timeByBoot = eventInfo.getEventTime();
            // type is a boxed Byte and is unboxed here, so a null type would throw
            // NullPointerException.
            if (event.type.byteValue() == 1) {
                CrashDetector.reportCrash(crashDetector, timeByBoot, event);
            } else if (event.type.byteValue() == 2) {
                CrashDetector.handleTimeout(crashDetector, timeByBoot);
            }
        }
    }
}
