package unnamed;

public abstract class SemaphoreConstants {
	/**
	 * Each scheduler wraps an error-ignoring function built with its own code: 4, 1 and 2.
	 */
	public static final ExecutionScheduler MAX_SPIN_CYCLES;
	public static final ExecutionScheduler PERMIT_SCHEDULER;
	public static final ExecutionScheduler TAKEN_SCHEDULER;
	static {

		MAX_SPIN_CYCLES = GeoUtils.createScheduler(new IgnoreErrorFunction(4));
		PERMIT_SCHEDULER = GeoUtils.createScheduler(new IgnoreErrorFunction(1));
		TAKEN_SCHEDULER = GeoUtils.createScheduler(new IgnoreErrorFunction(2));
		// Reading the value loads the settings class before the last scheduler is created.
		int settingsValue = SchedulerSettings.defaultValue;
		// This scheduler, built with code 3, is not kept in a field.
		GeoUtils.createScheduler(new IgnoreErrorFunction(3));
	}
}
