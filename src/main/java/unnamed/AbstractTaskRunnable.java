/*
 * Runs a subclass's work in one of two modes chosen by the constructor used. In mode 1 the current
 * thread is renamed to a formatted string while runNamed executes, and the old name is restored
 * afterwards. In mode 0 a ResultHolder records SUCCESS or a FailureResult after runAndSetResult.
 * The static cancelWorkChain walks a work id and everything depending on it breadth-first, runs
 * the shared statement on each unfinished id, then cancels the root id with the processor and
 * every scheduler.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.WorkManagerImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public abstract class AbstractTaskRunnable implements Runnable {
    public final int mode;
    public final Object payload;

    /**
     * Mode 1 constructor; the payload is the thread name used by run.
     */
    public AbstractTaskRunnable(String format, Object[] args) {
        this.mode = 1;
        byte[] bytes = TaskRecycler.BYTES;
        // Formatting with Locale.US keeps the name independent of the device locale, so numbers
        // are not written with localized digits or separators.
        this.payload = String.format(Locale.US, format, args);
    }

    public static void cancelWorkChain(WorkManagerImpl workManagerImpl, String str) {
        WorkDatabase database = workManagerImpl.mWorkDatabase;
        EmergencyViews workSpecs = database.workSpecDao();
        CheerActionHandler dependencies = database.dependencyDao();

        // A FIFO queue, so the root is handled first and then its dependents level by level.
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo$State state = workSpecs.getState(str2);
            // Ids already SUCCEEDED or FAILED are left untouched, but their dependents are still
            // queued below.
            if (state != WorkInfo$State.SUCCEEDED && state != WorkInfo$State.FAILED) {
                WorkDatabase_Impl roomDatabase = (WorkDatabase_Impl) workSpecs.database;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = workSpecs.deleteStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (str2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str2);
                }
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // The finally block ends the transaction and returns the shared statement to
                    // its pool even when execution throws.
                    roomDatabase.endTransaction();
                    deleteStatement.release(statement);
                }
            }
            // Dependents are queued whatever this id's state was, so the walk reaches the whole
            // chain; an id reachable by two paths is visited twice.
            linkedList.addAll(dependencies.getDependentIds(str2));
        }
        WorkProcessor processor = workManagerImpl.mProcessor;
        WorkerTask workerTask;
        // Marking the id cancelled and detaching its worker happen together under the processor
        // lock; the interrupt that follows runs outside it.
        synchronized (processor.lock) {
            androidx.work.Logger.get();
            processor.cancelledIds.add(str);
            workerTask = processor.cleanUpWorker(str);
        }
        WorkProcessor.interrupt(workerTask, 1);
        // Only the root id is passed to the schedulers, not the dependents visited above.
        for (MessageSink scheduler : (List<MessageSink>) workManagerImpl.mSchedulers) {
            scheduler.cancel(str);
        }
    }

    public abstract void runNamed();

    public abstract void runAndSetResult();

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) this.payload;
                try {
                    runAndSetResult();
                    resultHolder.setState(ResultHolder.SUCCESS);
                    return;
                } catch (Throwable th) {
                    resultHolder.setState(new FailureResult(th));
                    return;
                }
            default:
                String name = Thread.currentThread().getName();
                Thread.currentThread().setName((String) this.payload);
                try {
                    runNamed();
                    return;
                } finally {
                    Thread.currentThread().setName(name);
                }
        }
    }

    /**
     * Mode 0 constructor; the payload is a fresh ResultHolder that run fills in.
     */
    public AbstractTaskRunnable() {
        this.mode = 0;
        this.payload = new ResultHolder();
    }
}
