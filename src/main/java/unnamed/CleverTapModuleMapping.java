/*
 * Lookup table that turns a module constant's ordinal into a case number from 1 to 13, in the
 * order listed below. Any constant that is not listed keeps 0. Each assignment sits in its own try
 * block, so a constant missing at run time only leaves its slot at 0 and does not stop the class
 * from loading.
 */
package unnamed;

import velretor.com.blellibrary.clever.CleverTapConstant;

public abstract class CleverTapModuleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's full constant count, so every ordinal is a valid index
        // and nothing is out of range.
        int[] iArr = new int[CleverTapConstant.CleverTapModule.values().length];
        try {
            iArr[CleverTapConstant.CleverTapModule.REGISTRATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.PERMISSIONS_SETUP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.ONBOARDING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.NAVIGATION.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.MEMBERSHIP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.TRIPS.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.INSIGHTS.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.ALERTS.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.BUDDIES.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.PROFILE.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.USER.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.CHECK_IN.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleverTapConstant.CleverTapModule.SOS_MODULE.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        // The table is published only after every slot is filled, and it is never written again.
        $EnumSwitchMapping$0 = iArr;
    }
}
