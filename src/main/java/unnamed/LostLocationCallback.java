package unnamed;

final class LostLocationCallback extends BaseLocationTask<LocationEvent> {
	final LocationTracker2 owner;

	public LostLocationCallback(LocationTracker2 locationTracker, TaskScheduler bus) {
		super(bus, "LostState");
		this.owner = locationTracker;
	}

	@Override
	public final void onEvent(EventInfo<LocationEvent> event) {
		LocationTracker2 owner = this.owner;
		// Removing itself first dequeues the task even when the state is stopped or the fix has no
		// location.
		LocationTracker2.getTaskQueue(owner).remove(this);
		
		if (LocationTracker2.isStopped(owner)) {
			owner.log(owner.getTag(), "Location fix received, but state is already stopped");
		} else {
			LocationEvent locationEvent = event.getEvent();
			// A fix without a location changes nothing and logs nothing.
			if (locationEvent.location != null) {
				owner.log(owner.getTag(), "Location fix received");
				LocationTracker2.getCurrentState(owner);
				
				LocDeviceStateSource state = LocDeviceStateSource.fromLocation(locationEvent.location);
				LocationTracker2.setState(owner, state);
			}
		}
	}
}
