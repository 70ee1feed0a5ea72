/*
 * Caches, per app instance id, the advertising id and limit-ad-tracking flag from
 * AdvertisingIdClient, and returns a hex digest of that id or of a fixed placeholder.
 * getHashedAdvertisingId relies on getAdvertisingIdAndLimit, which serves a cached entry until it
 * expires and otherwise queries the client, storing a new entry that lives for the
 * AD_ID_CACHE_TIME setting. Both methods must run on the worker thread, since the cache is a plain
 * HashMap. The constructor also binds long-valued trackers to the preference store, each under its
 * own key with default 0.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

/**
 * Manages the caching of the advertising ID and limit ad tracking data.
 */
public final class AdvertisingIdManager extends BaseMeasurementHelper {
    /**
     * Maps app instance id to an AdvertisingIdEntry whose expiryTime is in
     * SystemClock.elapsedRealtime milliseconds.
     */
    public final HashMap advertisingIdCache = new HashMap();
    /**
     * Field initializers run after super(appMeasurement) returns, so getPreferenceStore is usable
     * here.
     */
    public final PlaybackPositionTracker lastDeleteStaleTime = new PlaybackPositionTracker(this.getPreferenceStore(), "last_delete_stale", 0L);
    public final PlaybackPositionTracker lastDeleteStaleBatchTime = new PlaybackPositionTracker(this.getPreferenceStore(), "last_delete_stale_batch", 0L);
    public final PlaybackPositionTracker backoffTime;
    public final PlaybackPositionTracker lastUploadTime;
    public final PlaybackPositionTracker lastUploadAttemptTime;
    public final PlaybackPositionTracker midnightOffset;

    public AdvertisingIdManager(com.google.android.gms.measurement.internal.b appMeasurement) {
        super(appMeasurement);
        this.backoffTime = new PlaybackPositionTracker(this.getPreferenceStore(), "backoff", 0L);
        this.lastUploadTime = new PlaybackPositionTracker(this.getPreferenceStore(), "last_upload", 0L);
        this.lastUploadAttemptTime = new PlaybackPositionTracker(this.getPreferenceStore(), "last_upload_attempt", 0L);
        this.midnightOffset = new PlaybackPositionTracker(this.getPreferenceStore(), "midnight_offset", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final String getHashedAdvertisingId(String presumedAppInstanceId, boolean unhashedAdId) {
        this.checkOnWorkerThread();
        // With unhashedAdId false the client is never queried and the placeholder is hashed; with
        // true the id may be an empty string after a failed lookup.
        String adId = unhashedAdId ? (String) this.getAdvertisingIdAndLimit(presumedAppInstanceId).first : "00000000-0000-0000-0000-000000000000";

        MessageDigest messageDigest = HashUtils.getMessageDigest();

        // When no digest is available, the whole result is null.
        if (messageDigest == null) {
            return null;
        }

        byte[] digest = messageDigest.digest(adId.getBytes());
        // Signum 1 reads the digest as unsigned, and %032X prints uppercase hex zero-padded to at
        // least 32 digits, so a 16-byte digest beginning with 0x00 still gives 32 characters.
        return String.format(Locale.US, "%032X", new BigInteger(1, digest));
    }

    public final Pair getAdvertisingIdAndLimit(String appInstanceId) {
        this.checkOnWorkerThread();
        ConfigProvider2 config = (ConfigProvider2) this.host;
        long elapsedRealtime = SystemClock.elapsedRealtime();

        HashMap cache = this.advertisingIdCache;
        AdvertisingIdEntry previousEntry = (AdvertisingIdEntry) cache.get(appInstanceId);
        // An entry stored at 5000 with a 1000 ms cache time is served through 5999 and refetched
        // from 6000.
        if (previousEntry != null && elapsedRealtime < previousEntry.expiryTime) {
            Boolean limitTracking = previousEntry.limitAdTrackingEnabled;
            String id = previousEntry.id;
            return new Pair<>(id, limitTracking);
        }

        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        long advertisingIdRefreshInterval = config.settings.getLong(appInstanceId, ConfigKey.AD_ID_CACHE_TIME);
        AdvertisingIdEntry entry;
        AdvertisingIdClient.Info advertisingIdInfo;
        try {
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(config.context);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // Fall back to the previous entry while it is still within the extended cache time
                if (previousEntry != null && elapsedRealtime < (previousEntry.expiryTime + config.settings.getLong(appInstanceId, ConfigKey.AD_ID_FALLBACK_CACHE_TIME))) {
                    // With expiry 6000 and a 2000 ms fallback time, the old pair is still returned
                    // up to 7999.
                    String str2 = previousEntry.id;
                    Boolean bool2 = previousEntry.limitAdTrackingEnabled;
                    return new Pair(str2, bool2);
                } else {
                    // With no usable previous entry, the null info leads to the uncached
                    // placeholder return below.
                    advertisingIdInfo = null;
                }
            }
        } catch (Exception ex) {
            // Other failures cache an empty id with the flag false for the full interval, so calls
            // inside that window return it without retrying the client.
            entry = new AdvertisingIdEntry("", elapsedRealtime + advertisingIdRefreshInterval, false);
            logger().errors.log("Unable to get advertising id", ex);
            advertisingIdCache.put(appInstanceId, entry);
            AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
            return new Pair<>(entry.id, entry.limitAdTrackingEnabled);
        }
        if (advertisingIdInfo != null) {
            String advertisingId = advertisingIdInfo.getId();
            entry = new AdvertisingIdEntry(advertisingId != null ? advertisingId : "", elapsedRealtime + advertisingIdRefreshInterval, advertisingIdInfo.isLimitAdTrackingEnabled());
        } else {
            // This pair is not cached, so the next call queries the client again.
            Boolean bool3 = Boolean.FALSE;
            return new Pair("00000000-0000-0000-0000-000000000000", bool3);
        }

        advertisingIdCache.put(appInstanceId, entry);
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        return new Pair<>(entry.id, entry.limitAdTrackingEnabled);
    }
}
