/*
 * Handles a location result for a GeofenceLostState. It first removes itself from the owner's task
 * queue. Then, unless the owner is stopped, it turns a non-null location into a new device state
 * on the owner.
 */
package unnamed;

final class LostLocationCallback extends BaseLocationTask<LocationEvent> {
	final GeofenceLostState owner;

	public LostLocationCallback(GeofenceLostState locationTracker, TaskScheduler bus) {
		super(bus, "LostState");
		this.owner = locationTracker;
	}

	@Override
	public final void onEvent(EventInfo<LocationEvent> event) {
		GeofenceLostState owner = this.owner;
		GeofenceLostState.getTaskQueue(owner).remove(this);
		
		if (GeofenceLostState.isStopped(owner)) {
			owner.log(owner.getTag(), "Location fix received, but state is already stopped");
		} else {
			LocationEvent locationEvent = event.getEvent();
			// An event without a location changes nothing and logs nothing.
			if (locationEvent.location != null) {
				owner.log(owner.getTag(), "Location fix received");
				GeofenceLostState.getCurrentState(owner);
				
				LocDeviceStateSource state = LocDeviceStateSource.fromLocation(locationEvent.location);
				GeofenceLostState.setState(owner, state);
			}
		}
	}
}
