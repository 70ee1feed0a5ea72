/*
 * Four lookup tables that turn the ordinals of WorkManager enum constants into small case numbers.
 * They cover work state, backoff policy, network type and out-of-quota policy, in that order.
 * Constants that are not listed keep 0. Each assignment is wrapped in its own try block, so a
 * constant missing at run time only leaves its slot at 0 and does not stop class loading.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

public abstract class WorkStateMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Each table is sized to its enum's full constant count, so every ordinal is a valid
        // index.
        int[] iArr = new int[WorkInfo.State.values().length];
        try {
            iArr[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Only two backoff policies are mapped: EXPONENTIAL gives 1 and LINEAR gives 2.
        int[] iArr1 = new int[BackoffPolicy.values().length];
        try {
            iArr1[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$1 = iArr1;
        // Five network types are mapped, from 1 to 5. Any other constant reads as 0 and matches
        // none of them.
        int[] iArr2 = new int[NetworkType.values().length];
        try {
            iArr2[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$2 = iArr2;
        // DROP_WORK_REQUEST gives 2, and the policy that runs the request as non-expedited work
        // gives 1.
        int[] iArr3 = new int[OutOfQuotaPolicy.values().length];
        try {
            iArr3[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$3 = iArr3;
    }
}
