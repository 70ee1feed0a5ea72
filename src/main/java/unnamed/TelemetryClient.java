/*
 * Sends telemetry data over the ClientTelemetry API as a best-effort write. It also works out a
 * feature level from a Google Play services availability check. The level lives in a static field
 * shared by every instance, and resolveFeatureLevel is synchronized on the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClientBase {
    public static final ApiSpec API;
    public static int featureLevel = 1;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(2);
        API = new ApiSpec("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Activity activity, ApiSpec spec, ClientOptions options, DefaultStrategy strategy) {
        super(context, activity, spec, options, strategy);
    }

    /**
     * The call requires the zaf.zaa feature and turns off automatic resolution of missing
     * features. The telemetry data is handed to the remote call through TokenRefresher.
     */
    public Task sendTelemetry(TelemetryData telemetryData) {
        QueueHolder builder = TaskCalls.builder();
        builder.features = new Feature[]{zaf.zaa};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TokenRefresher(telemetryData);
        return doBestEffortWrite(builder.build());
    }

    /**
     * Level 1 means not yet checked. Status 0 gives 4. A non-zero status with no resolution
     * intent, plus a non-zero local version of the fallback module, gives 3. Anything else gives
     * 2.
     */
    public synchronized int resolveFeatureLevel() {
        int level = featureLevel;
        // the availability check runs once; its result is cached in featureLevel
        if (level == 1) {
            Context applicationContext = getApplicationContext();
            com.google.android.gms.common.b availability = com.google.android.gms.common.a.e;
            int status = availability.d(applicationContext, 12451000);
            if (status == 0) {
                level = 4;
                featureLevel = 4;
            } else if (availability.a(applicationContext, status, null) == null
                    && ModuleLoader.localVersion(applicationContext, "com.google.android.gms.auth.api.fallback") != 0) {
                level = 3;
                featureLevel = 3;
            } else {
                level = 2;
                featureLevel = 2;
            }
        }
        return level;
    }
}
