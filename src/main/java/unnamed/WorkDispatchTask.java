/*
 * Drains queued job work on a background thread. Each pass dequeues one item under the queue's
 * lock, hands its intent to the service, then marks the item complete under the lock again. The
 * loop ends when no item is returned or the job parameters are null.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

/** Dequeues job work items one by one, handles them and marks them complete. */
public final class WorkDispatchTask extends AsyncTask<Void, Void, Void> {

    public final JobIntentService service;

    public WorkDispatchTask(JobIntentService service) {
        this.service = service;
    }

    @Override
    public final Void doInBackground(Void... args) {
        while (true) {
            JobQueue queue = this.service.a;
            PersonPropertyBuilder work;
            JobWorkItem item = null;
            // The lock guards params; a null params is treated as no work and ends the loop.
            synchronized (queue.lock) {
                JobParameters params = queue.params;
                if (params != null) {
                    item = params.dequeueWork();
                }
            }
            if (item != null) {
                // Extras are unpacked with the service's class loader so that app-defined
                // Parcelable types in the intent can be resolved.
                item.getIntent().setExtrasClassLoader(queue.service.getClassLoader());
                work = new PersonPropertyBuilder(queue, item, false, 2);
            } else {
                work = null;
            }
            if (work == null) {
                return null;
            }

            // The handler runs outside the lock, so slow work does not block other threads that
            // take the lock.
            this.service.a(((JobWorkItem) work.workItem).getIntent());
            synchronized (((JobQueue) work.queue).lock) {
                JobParameters params = ((JobQueue) work.queue).params;
                // If params became null while the item was being handled, completeWork is not
                // called for that item.
                if (params != null) {
                    params.completeWork((JobWorkItem) work.workItem);
                }
            }
        }
    }

    @Override
    public final void onCancelled(Void result) {
    }

    @Override
    public final void onPostExecute(Void result) {
    }
}
