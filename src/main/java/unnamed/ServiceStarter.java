/*
 * Chooses between a plain service start and a foreground start, leaving the foreground path to
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dortelor.sdk.services.ServiceStartResult;
import com.dortelor.sdk.services.ServiceType;

public abstract class ServiceStarter {
    final Context context;
    private final VersionProvider versionProvider;

    public ServiceStarter(Context context, VersionProvider versionProvider) {
        this.context = context;
        this.versionProvider = versionProvider;
    }

    public abstract ServiceStartResult startForegroundService(Intent intent);

    /**
     * Background services, and any service on SDK levels below O, start through startService and
     * report SUCCESS without checking the result; the rest go to the subclass.
     */
    public final ServiceStartResult startService(ServiceType serviceType, Intent intent) {
        if (serviceType == ServiceType.BACKGROUND || this.versionProvider.getSdkVersion(null) < Build.VERSION_CODES.O) {
            this.context.startService(intent);
            return ServiceStartResult.SUCCESS;
        }
        return startForegroundService(intent);
    }
}
