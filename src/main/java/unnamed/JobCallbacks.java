/*
 * Declares three callbacks: handle an Intent, handle a scheduled job's parameters, and stop a job
 * by integer id, reporting a boolean.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {

    void handleIntent(Intent intent);

    void handleJob(JobParameters jobParameters);

    boolean stopJob(int id);
}
