/*
 * Static helpers that return the content authorities and URIs whose change triggered a
 * JobScheduler job, read from JobParameters. Either array may be null when no content change
 * triggered the job.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {
    public static String[] getTriggeredAuthorities(final JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(final JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }
}
