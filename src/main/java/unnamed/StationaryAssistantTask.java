/*
 * Task named "StationaryAssistant" on the given scheduler. On every activity event it refreshes
 * the assistant and then triggers it if the assistant's detector check passes.
 */
package unnamed;

final class StationaryAssistantTask extends BaseLocationTask<ActivityEvent> {

    final StationaryAssistant assistant;

    public StationaryAssistantTask(StationaryAssistant assistant, TaskScheduler source) {
        super(source, "StationaryAssistant");
        this.assistant = assistant;
    }

    @Override
    public final void onEvent(EventInfo<ActivityEvent> eventInfo) {
        StationaryAssistant assistant = this.assistant;
        // The refresh runs before the detector check, so the check sees the refreshed assistant.
        StationaryAssistant.refresh(assistant);
        if (StationaryAssistant.getDetector(assistant).check(null)) {
            StationaryAssistant.trigger(assistant);
        }
    }

}
