/*
 * Cancels the work chain for one UUID inside a single database transaction, committing only if
 * cancelWorkChain returns normally, then calls Schedulers.schedule with fields of the given
 * manager; an exception skips that call.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import java.util.UUID;

public final class CancelWorkRunnable extends AbstractTaskRunnable {
	public final UUID workId;
	public final androidx.work.impl.a workDatabase;

	public CancelWorkRunnable(androidx.work.impl.a manager, UUID uuid) {
		workDatabase = manager;
		workId = uuid;
	}

	@Override
	public final void runAndSetResult() {
		final Database database = workDatabase.f;
		database.beginTransaction();
		try {
			cancelWorkChain(workDatabase, workId.toString());
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		Schedulers.schedule(workDatabase.e, workDatabase.f, workDatabase.h);
	}
}
