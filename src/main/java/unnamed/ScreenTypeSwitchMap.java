/*
 * Builds a lookup table that turns each Constant.AppsFlyScreenTypes value into a fixed case number
 * from 1 to 37, indexed by the value's ordinal. Code that branches on a screen type can read the
 * table at type.ordinal() and switch on the stored number. Those branch numbers then stay the same
 * even if the enum's declaration order changes. The table is filled once, during static
 * initialization, before any read of it can happen.
 */
package unnamed;

import com.bellezo.app.helper.Constant;

public abstract class ScreenTypeSwitchMap {
    /**
     * Sized from values().length, so there is exactly one slot per enum constant present at run
     * time. Slots for constants not assigned below keep Java's default 0. That value matches none
     * of the numbers 1 to 37.
     */
    public static final int[] $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes = new int[Constant.AppsFlyScreenTypes.values().length];

    static {
        // Each assignment sits in its own try. A NoSuchFieldError for one constant, raised when
        // the loaded enum class lacks that name, then skips only that entry. The other entries
        // still get their numbers, and class initialization does not fail.
        try {
            // Worked case: if MY_TRIPS were declared first, its ordinal 0 makes slot 0 hold 1, and
            // a later lookup of MY_TRIPS reads table[0] == 1.
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.MY_TRIPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of these assignments, not the enum ordinals, so
            // TRIP_DETAIL is case 2 whatever its position in the enum.
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.TRIP_DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_TRIP_NAVIGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.REPORTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.DRIVE_SCORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_WDS_NAVIGATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.FAMILY_INSIGHTS_NAVIGATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.PARKING_LOCATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.SAFETY_ALERTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.SPEEDING_ALERTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.AUDIO_MESSAGES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.LOCATION_REMINDERS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.CALENDAR_REMINDERS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.EMERGENCY_CRASH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.DYNAMIC_PAYWALL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.FAVORITE_PLACES.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.MY_ACCOUNT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.SAFETY_CHECK_LIST.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BACKUP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.HELP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.MANAGE_YOUR_PLAN.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.LICENSING_LOG_FEATURE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.REFER_FRIEND.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.ADD_BUDDY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.SOS_BUTTON.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.OTHER_NOTIFICATIONS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.CHECK_IN_SCREEN.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // ME_SCREEN and its variants at 29, 31 and 36 are separate constants with separate
            // numbers; the table does not group them.
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.ME_SCREEN.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.ME_SCREEN_NEXT_TRIP_MODE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_LIVE_SCREEN.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.ME_SCREEN_DND.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_NOTIFY_ME.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_TRIP_ALERT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.ME_SCREEN_PRIVACY.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry, case 37. An enum with more than these 37 named constants leaves its
            // extra slots at 0.
            $SwitchMap$com$bellezo$app$helper$Constant$AppsFlyScreenTypes[Constant.AppsFlyScreenTypes.BUDDY_GIVE_ACCESS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
    }
}
