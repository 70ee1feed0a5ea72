package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public abstract class SemaphoreConstants {
	/**
	 * RxJava's single, computation and I/O schedulers (built with codes 4, 1 and 2).
	 */
	public static final Scheduler MAX_SPIN_CYCLES;
	public static final Scheduler PERMIT_SCHEDULER;
	public static final Scheduler TAKEN_SCHEDULER;
	static {

		MAX_SPIN_CYCLES = Schedulers.single();
		PERMIT_SCHEDULER = Schedulers.computation();
		TAKEN_SCHEDULER = Schedulers.io();
		// The trampoline scheduler is read before the last scheduler is created.
		Scheduler settingsValue = Schedulers.trampoline();
		// The new-thread scheduler, built with code 3, is not kept in a field.
		Schedulers.newThread();
	}
}
