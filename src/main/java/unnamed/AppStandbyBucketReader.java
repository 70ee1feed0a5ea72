package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

/**
 * Class that reads the app standby bucket.
 */
public class AppStandbyBucketReader {

    private final Context appContext;

    public AppStandbyBucketReader(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * @return a code for the current app standby bucket, or null below API 28 or without the service
     */
    public final Byte getStandbyBucket() {
        // getAppStandbyBucket exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }

        UsageStatsManager usageStatsManager =
                (UsageStatsManager) appContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return null;
        }

        int bucket = usageStatsManager.getAppStandbyBucket();
        // Values below 10, the active bucket, map to 5.
        if (bucket < 10) {
            return (byte) 5;
        }
        switch (bucket) {
            case 10: /* UsageStatsManager.STANDBY_BUCKET_ACTIVE */
                return (byte) 1;
            case 20: /* UsageStatsManager.STANDBY_BUCKET_WORKING_SET */
                return (byte) 4;
            case 30: /* UsageStatsManager.STANDBY_BUCKET_FREQUENT */
                return (byte) 2;
            case 40: /* UsageStatsManager.STANDBY_BUCKET_RARE */
                return (byte) 3;
            case 45: /* UsageStatsManager.STANDBY_BUCKET_RESTRICTED */
                return (byte) 6;
            default:
                // Any other bucket passes through truncated to a byte.
                return (byte) bucket;
        }
    }
}
