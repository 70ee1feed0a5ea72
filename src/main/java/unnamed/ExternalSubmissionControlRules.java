/*
 * Builds two read-only lookup tables of payload type codes, once at class load. The first maps
 * each external submission bucket to its list of codes; the second is a default list of codes.
 * Both are complete when the static block ends and are wrapped in unmodifiable views, so callers
 * cannot change them afterwards.
 */
package unnamed;

import com.dortelor.core.model.thrift.PayloadTypeBucketForExternalSubmissionControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Payload type codes grouped by external submission bucket. */
public abstract class ExternalSubmissionControlRules {

    /**
     * Maps each bucket to an unmodifiable list of Byte codes; four buckets are filled:
     * ALWAYS_SUBMIT, SDK_INFO, VEHICLE_CRASH_INFO and GENERAL_DETECTIONS.
     */
    public static final Map bucketCodes;
    /**
     * Holds six codes taken from the buckets: 2, 24 and 25 from SDK_INFO, 3 from ALWAYS_SUBMIT,
     * and 13 and 14 from GENERAL_DETECTIONS.
     */
    public static final List defaultCodes;

    static {
        HashMap map = new HashMap<>();
        ArrayList alwaysSubmit = new ArrayList<>();
        // Some boxed codes are kept in locals so the same Byte values can be added again to the
        // default list below.
        Byte type3 = (byte) 3;
        alwaysSubmit.add(type3);
        map.put(PayloadTypeBucketForExternalSubmissionControl.ALWAYS_SUBMIT, Collections.unmodifiableList(alwaysSubmit));
        ArrayList sdkInfo = new ArrayList<>();
        Byte type2 = (byte) 2;
        sdkInfo.add(type2);
        Byte type24 = (byte) 24;
        sdkInfo.add(type24);
        Byte type25 = (byte) 25;
        sdkInfo.add(type25);
        map.put(PayloadTypeBucketForExternalSubmissionControl.SDK_INFO, Collections.unmodifiableList(sdkInfo));
        ArrayList vehicleCrashInfo = new ArrayList<>();
        vehicleCrashInfo.add(Byte.valueOf((byte) 16));
        map.put(PayloadTypeBucketForExternalSubmissionControl.VEHICLE_CRASH_INFO, Collections.unmodifiableList(vehicleCrashInfo));
        // Holds the codes 1 to 23 except 2, 3 and 16, which belong to the other buckets, giving 20
        // codes in total.
        ArrayList generalDetections = new ArrayList<>();
        generalDetections.add(Byte.valueOf((byte) 1));
        generalDetections.add(Byte.valueOf((byte) 4));
        generalDetections.add(Byte.valueOf((byte) 5));
        generalDetections.add(Byte.valueOf((byte) 6));
        generalDetections.add(Byte.valueOf((byte) 7));
        generalDetections.add(Byte.valueOf((byte) 8));
        generalDetections.add(Byte.valueOf((byte) 9));
        generalDetections.add(Byte.valueOf((byte) 10));
        generalDetections.add(Byte.valueOf((byte) 11));
        generalDetections.add(Byte.valueOf((byte) 12));
        Byte type13 = (byte) 13;
        generalDetections.add(type13);
        Byte type14 = (byte) 14;
        generalDetections.add(type14);
        generalDetections.add(Byte.valueOf((byte) 15));
        generalDetections.add(Byte.valueOf((byte) 17));
        generalDetections.add(Byte.valueOf((byte) 18));
        generalDetections.add(Byte.valueOf((byte) 19));
        generalDetections.add(Byte.valueOf((byte) 20));
        generalDetections.add(Byte.valueOf((byte) 21));
        generalDetections.add(Byte.valueOf((byte) 22));
        generalDetections.add(Byte.valueOf((byte) 23));
        map.put(PayloadTypeBucketForExternalSubmissionControl.GENERAL_DETECTIONS, Collections.unmodifiableList(generalDetections));
        // The map is wrapped only after every put, so no bucket can be added or replaced later.
        bucketCodes = Collections.unmodifiableMap(map);
        ArrayList defaults = new ArrayList<>();
        defaults.add(type2);
        defaults.add(type24);
        defaults.add(type25);
        defaults.add(type3);
        defaults.add(type13);
        defaults.add(type14);
        defaultCodes = Collections.unmodifiableList(defaults);
    }
}
