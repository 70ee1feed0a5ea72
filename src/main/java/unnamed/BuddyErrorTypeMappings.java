/*
 * Maps each BuddyErrorType constant's ordinal to a fixed number from 1 to 12, built once when the
 * class loads. Constants that are not listed keep the array's default of 0, so a lookup by any
 * ordinal stays in range and returns 0 for them.
 */
package unnamed;

import velretor.com.blellibrary.clever.CleverTapConstant;

public abstract class BuddyErrorTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values().length, so every ordinal of the enum as loaded at run
        // time is a valid index, even if the enum has more constants than the twelve listed.
        int[] mapping = new int[CleverTapConstant.BuddyModule.BuddyErrorType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that slot alone; it is skipped and the remaining entries are still
        // filled.
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.UNINSTALLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.TEMP_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.NOT_ON_ANY_PLAN_ME_ADDON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.PHYSICAL_AND_LOCATION_PERMISSION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.LOCATION_PERMISSION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.PHYSICAL_PERMISSION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.GIVE_ACCESS_MAIN_PERMISSION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.GO_INVISIBLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.GIVE_ACCESS_CUSTOM_PERMISSION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CleverTapConstant.BuddyModule.BuddyErrorType.ALL_DONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all twelve attempts, so readers never see a half-filled
        // table.
        $EnumSwitchMapping$0 = mapping;
    }
}
