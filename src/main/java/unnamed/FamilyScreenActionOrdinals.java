/*
 * Maps each FamilyScreenActionType ordinal to a fixed case number, 1 to 3, so a switch can branch
 * on stable integers. Any constant missing at runtime leaves its slot at the default 0.
 */
package unnamed;

import velretor.com.blellibrary.clever.CleverTapConstant;

public abstract class FamilyScreenActionOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ordinals = new int[CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.values().length];
        // Each assignment has its own try block, so a NoSuchFieldError for one absent constant
        // skips only that slot and the other slots are still filled.
        try {
            ordinals[CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_TRIP_ALERT_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_SPEED_ALERT_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_PHONE_USAGE_SCREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = ordinals;
    }
}
