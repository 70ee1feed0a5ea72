/*
 * Cancels pending measurement uploads across three mechanisms: an AlarmManager broadcast to the
 * measurement receiver, a JobScheduler job, and an in-process delayed task. The alarm service is
 * fetched once in the constructor from the owner's context. The job id and the delayed task are
 * created on first use and cached in fields. cancelScheduledUpload clears the alarm and the job,
 * while unscheduleUpload first checks initialization and logs, then also cancels the delayed task.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.zzct;

public final class AppMeasurementUploadScheduler extends BaseMeasurementHelper {
    public final AlarmManager alarmManager;
    public Integer cachedJobId;
    public UploadScheduler uploadTask;

    public AppMeasurementUploadScheduler(com.google.android.gms.measurement.internal.b service) {
        super(service);
        // The lookup can yield null, which is why both cancel paths test the field before using
        // it.
        this.alarmManager = (AlarmManager) ((AppController) this.owner).context.getSystemService("alarm");
    }

    @Override
    public final boolean cancelScheduledUpload() {
        AppController controller = (AppController) this.owner;
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            Context context = controller.context;
            // The PendingIntent is rebuilt with the same receiver class and action so that
            // AlarmManager matches it against the pending alarm and removes it.
            alarmManager.cancel(zzct.zza(context, 0, new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD"), zzct.zza));
        }
        JobScheduler jobScheduler = (JobScheduler) controller.context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            jobScheduler.cancel(getJobId());
        }
        // The result is false on every call, whether or not anything was cancelled.
        return false;
    }

    public final void unscheduleUpload() {
        checkInitialized();
        zzj().G.b("Unscheduling upload");
        AppController controller = (AppController) this.owner;
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            Context context = controller.context;
            alarmManager.cancel(zzct.zza(context, 0, new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver").setAction("com.google.android.gms.measurement.UPLOAD"), zzct.zza));
        }
        // getUploadTask creates the task if it does not exist yet, so this cancel also runs when
        // nothing was scheduled in this process.
        getUploadTask().cancel();
        JobScheduler jobScheduler = (JobScheduler) controller.context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            jobScheduler.cancel(getJobId());
        }
    }

    // Job id derived from the package name
    public final int getJobId() {
        if (this.cachedJobId == null) {
            // Hashing "measurement" plus the package name gives the same id for a given package on
            // each call. The id differs between packages unless their hashes collide, and it may
            // be negative.
            this.cachedJobId = Integer.valueOf(("measurement" + ((AppController) this.owner).context.getPackageName()).hashCode());
        }
        return this.cachedJobId.intValue();
    }

    public final ScheduledTask getUploadTask() {
        if (this.uploadTask == null) {
            // Cached so that repeated calls, including the cancel in unscheduleUpload, act on one
            // shared instance.
            this.uploadTask = new UploadScheduler(this, this.measurementInternal.y, 1);
        }
        return this.uploadTask;
    }
}
