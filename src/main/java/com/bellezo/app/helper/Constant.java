/*
 * Holds app-wide constants, mostly enums that tie each constant to the string or int that other
 * code stores, sends or shows. Several of these enums carry a static lookup that scans values() in
 * declaration order and returns the first entry whose key matches. When nothing matches, the
 * lookup returns a fallback entry instead of throwing, so unknown or null input quietly becomes
 * that default. The remaining members are plain tags with no payload, plus a few scalar constants.
 * No enum holds mutable state except the public non-final name fields of two enums, which any
 * caller can overwrite.
 */
package com.bellezo.app.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import com.bellezo.app.R;
import java.util.Calendar;
import java.util.Objects;

/**
 * App-wide constants and the enums the screens share.
 */
public class Constant {

    /**
     * Plain tags with no payload; code that stores them can only use name() or ordinal(), so
     * renaming or reordering an entry changes what is saved.
     */
    public enum AddContactType {
            BUDDY,
            ON_BOARDING_INVITE,
            SHARE_ETA,
            SHARE_SUBSCRIPTION,
            ADD_MANUALLY,
            ADD_TEEN_FOR_REPORT;
        }

    public enum AfOnboardingFinishedType {
            BREAKS("breaks"),
            CONTINUOUS("continuous");

            /**
             * This public non-final field is separate from Enum.name(): BREAKS.name is "breaks",
             * while BREAKS.name() still returns "BREAKS". Any caller can also reassign the field.
             */
            public String name;
            private AfOnboardingFinishedType(String value) {
                this.name = value;
            }
        }

    public enum AppsFlyScreenTypes {
            /**
             * NONE is the fallback of getEnumById, so an id of "None" cannot be told apart from an
             * unknown id.
             */
            NONE("None"),
            MY_TRIPS("MyDrives_Trips"),
            TRIP_DETAIL("MyDrives_TripDetail"),
            DRIVE_SCORE("MyDrives_DriveScore"),
            REPORTS("MyDrives_Reports"),
            SAFETY_ALERTS("Safety_Alerts"),
            EMERGENCY_CRASH("Safety_EmergencyCrash"),
            SPEEDING_ALERTS("Safety_SpeedingAlerts"),
            AUDIO_MESSAGES("Safety_AudioMessages"),
            LOCATION_REMINDERS("Safety_LocationReminders"),
            CALENDAR_REMINDERS("Safety_CalendarReminders"),
            LOW_BATTERY_ALERT("Safety_LowBatteryAlert"),
            ADD_BUDDY("Family_AddBuddy"),
            OTHER_NOTIFICATIONS("Family_OtherNotifications"),
            CHECK_IN_SCREEN("Family_CheckInScreen"),
            FAVORITE_PLACES("Settings_FavoritePlaces"),
            PARKING_LOCATION("MyDrives_ParkingLocation"),
            ME_SCREEN("Me_Screen"),
            ME_SCREEN_DND("Me_Screen_DND"),
            ME_SCREEN_PRIVACY("Me_Screen_Privacy"),
            ME_SCREEN_NEXT_TRIP_MODE("Me_Screen_Next_Trip_Mode"),
            // Buddy
            BUDDY_LIVE_SCREEN("Buddy_Live_Screen"),
            BUDDY_NOTIFY_ME("Buddy_Notify_Me"),
            BUDDY_GIVE_ACCESS("Buddy_Give_Access"),
            BUDDY_TRIP_ALERT("Buddy_Trip_Alert"),
            BUDDY_REAL_TIME_SPEED_ALERT("Buddy_Real_Time_Speed_Alert"),
            BUDDY_PHONE_USAGE_ALERT("Buddy_Phone_Usage_Alert"),
            SOS_BUTTON("Sos_Button"),
            SAFETY_CHECK_LIST("Settings_SafetyCheckList"),
            BACKUP("Settings_Backup"),
            HELP("Settings_Help"),
            MANAGE_YOUR_PLAN("Settings_Membership"),
            LICENSING_LOG_FEATURE("Settings_LicensingLogFeature"),
            REFER_FRIEND("Settings_Refer_Friend"),
            MY_ACCOUNT("Settings_User_Profile"),
            BUDDY_TRIP_NAVIGATION("Buddy_Trip_Navigation"),
            BUDDY_WDS_NAVIGATION("Buddy_WDS_Navigation"),
            FAMILY_INSIGHTS_NAVIGATION("Family_Insights_Navigation"),
            DYNAMIC_PAYWALL("Dynamic_Paywall");

            /**
             * Each id is distinct, which lets getEnumById return exactly one entry for any listed
             * id.
             */
            public final String id;
            private AppsFlyScreenTypes(String value) {
                this.id = value;
            }

            /**
             * Linear scan comparing type.id.equals(keyId). For example, "MyDrives_Trips" gives
             * MY_TRIPS, and "mydrives_trips" gives NONE because the match is case-sensitive. A
             * null keyId also gives NONE, since equals(null) is false and no exception is thrown.
             */
            public static AppsFlyScreenTypes getEnumById(String keyId) {
                for (AppsFlyScreenTypes type : AppsFlyScreenTypes.values()) {
                    if (type.id.equals(keyId)) {
                        return type;
                    }
                }
                return AppsFlyScreenTypes.NONE;
            }
        }

    @SuppressLint("InlinedApi")
    public enum BackUpOptionEnum {
            /**
             * backUpOptionValue is display text, and WHEN_I_TAP_BACKUP contains escaped quote
             * characters, so it must be compared exactly as written.
             */
            NEVER("Never"),
            WHEN_I_TAP_BACKUP("Only When i tap \"Back up\""),
            DAILY("Daily"),
            WEEKLY("Weekly"),
            MONTHLY("Monthly");
            public final String backUpOptionValue;

            BackUpOptionEnum(String backUpOptionValue) {
                this.backUpOptionValue = backUpOptionValue;
            }
        }

    public enum CalendarMacrosEnum {
            /**
             * Each entry pairs a java.util.Calendar field constant with an amount of that field.
             * Here that is one minute, while LIVE_LOCATION_GRAY_TIME_OUT below is one hour.
             */
            LIVE_LOCATION_ANIMATION_TIME_OUT(Calendar.MINUTE, 1),
            LIVE_LOCATION_GRAY_TIME_OUT(Calendar.HOUR_OF_DAY, 1),
            LIVE_LOCATION_CYCLE_WALKING_TIME_OUT(Calendar.MINUTE, 1);

            /**
             * calendarParam holds a Calendar field id such as Calendar.MINUTE and calendarValue
             * the count, so both must be read together.
             */
            public final int calendarParam;
            public final int calendarValue;

            CalendarMacrosEnum(int calendarParam, int calendarValue) {
                this.calendarParam = calendarParam;
                this.calendarValue = calendarValue;
            }
        }

    public enum DistanceStandardEnum {
            MI_KM("MI_KM"),
            MPH_KPH("MPH_KPH"),
            MILES_KMS_SINGULAR("MILES_KMS_SINGULAR"),
            /**
             * Unlike the other entries, this value differs from the constant name:
             * MILES_KMS_BIG.value is "MILES_KMS". Code that looks an entry up by value and code
             * that looks it up by name() will disagree here.
             */
            MILES_KMS_BIG("MILES_KMS");

            public final String value;

            DistanceStandardEnum(String value) {
                this.value = value;
            }
        }

    public enum DriveScoreCalculation {
            OLD_SCHEMA("OLD_SCHEMA"),
            NEW_SCHEMA_WITH_SPEEDING_PATH("NEW_SCHEMA_WITH_SPEEDING_PATH");

            public final String id;

            DriveScoreCalculation(String value) {
                this.id = value;
            }
        }

    public enum DrivingModeType {
            /**
             * NONE is both the "0" entry and the fallback of getEnumById, so "0", an unknown id
             * and null all give NONE.
             */
            NONE("0"),
            SR("1"),
            SD("2");
            public final String id;

            DrivingModeType(String id) {
                this.id = id;
            }

            /**
             * Exact, case-sensitive string match on id, scanned in declaration order. For example,
             * "2" gives SD and "3" gives NONE.
             */
            public static DrivingModeType getEnumById(String keyId) {
                for (DrivingModeType type : DrivingModeType.values()) {
                    if (type.id.equals(keyId)) {
                        return type;
                    }
                }
                return DrivingModeType.NONE;
            }
        }

    public enum ETAType {
                SUCCESS,
                RUNNING,
                FAIL
        }

    public enum EmergencyType {
            /**
             * Codes run from "-2" to "2" as strings. The enum has no lookup method, so callers
             * compare the type field themselves.
             */
            NOTHING("-2"),
            CREATED("-1"),
            NOT_ACTIVE("0"),
            ACTIVE("1"),
            ACTIVE_BUT_CANCEL("2");
            public final String type;

            EmergencyType(String type) {
                this.type = type;
            }
        }

    /**
     * Plain tags for the actions in the event's more menu; no stored id is attached.
     */
    public enum EventsMoreClick {
            ADD_CONFERENCE_NUMBERS,
            EDIT_CONFERENCE_NUMBERS,
            ADD_CONFERENCE_APP_LINK,
            EDIT_CONFERENCE_APP_LINK,
            ADD_LOCATION,
            EDIT_LOCATION,
            VIEW_IN_CALENDAR
        }

    public enum FeatureExploreEnum {
            NEW_ACC_PARENT_ONE_TEEN("NEW_ACC_PARENT_ONE_TEEN"),
            NEW_ACC_PARENT_TWO_TEEN("NEW_ACC_PARENT_TWO_TEEN"),
            NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN("NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN"),
            NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT("NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT"),
            NEW_ACC_JUST_MY_SELF("NEW_ACC_JUST_MY_SELF"),
            NEW_ACC_TEEN("NEW_ACC_TEEN"),
            NEW_ACC_PARENT_ADULT_SR_ONE_SD("NEW_ACC_PARENT_ADULT_SR_ONE_SD"),
            NEW_ACC_PARENT_ADULT_SR_TWO_SD("NEW_ACC_PARENT_ADULT_SR_TWO_SD"),
            NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD("NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD"),
            NEW_ACC_TEEN_STUDENT("NEW_ACC_TEEN_STUDENT"),
            TEMP_ACC_PARENT_ADULT_SR_ONE_SD("TEMP_ACC_PARENT_ADULT_SR_ONE_SD"),
            TEMP_ACC_PARENT_ADULT_SR_TWO_SD("TEMP_ACC_PARENT_ADULT_SR_TWO_SD"),
            TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD("TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD"),
            TEMP_ACC_TEEN_STUDENT("TEMP_ACC_TEEN_STUDENT"),
            TEMP_ACC_ADULT("TEMP_ACC_ADULT"),
            TEMP_ACC_TEEN("TEMP_ACC_TEEN"),
            TEMP_ACC_NONE("TEMP_ACC_NONE"),
            /**
             * Returned by getEnumById for any unmatched or null key. Its type also equals
             * "DEFAULT", so a stored "DEFAULT" maps back to it either way.
             */
            DEFAULT("DEFAULT");
            public final String type;

            FeatureExploreEnum(String type) {
                this.type = type;
            }

            /**
             * Scans values() comparing fee.type.equals(keyId). Every type here equals its constant
             * name, so this behaves like valueOf except that it returns DEFAULT instead of
             * throwing on an unknown or null key.
             */
            public static FeatureExploreEnum getEnumById(String keyId) {
                for (FeatureExploreEnum fee : values()) {
                    if (fee.type.equals(keyId)) {
                        return fee;
                    }
                }
                return DEFAULT;
            }
        }

    public enum MemberShipType {
            /**
             * FREE is also the fallback, so any id other than "1" or "2", including null, reads as
             * FREE.
             */
            FREE("0"),
            PURCHASER("1"),
            ADDON("2");
            public final String id;
            MemberShipType(String id) {
                this.id = id;
            }
            /**
             * Exact match on the string id. For example, "2" gives ADDON, while "02" gives FREE
             * because no padding or number parsing is done.
             */
            public static MemberShipType getEnumById(String keyId) {
                for (MemberShipType type : MemberShipType.values()) {
                    if (type.id.equals(keyId)) {
                        return type;
                    }
                }
                return MemberShipType.FREE;
            }
        }

    public enum NearByRoadInfo {
            BRIDGE("bridge"),
            INTERSECTION("intersection");

            /**
             * As in AfOnboardingFinishedType, this public field shadows nothing: INTERSECTION.name
             * is "intersection", while INTERSECTION.name() is "INTERSECTION".
             */
            public String name;

            private NearByRoadInfo(String value) {
                this.name = value;
            }
        }

    public enum NotificationSound {
            /**
             * notificationFileName holds the label shown to the user, and the second argument
             * holds the file name. This entry passes 0 for rawResource instead of an R.raw id.
             */
            DEFAULT_NOTIFICATION("Default Phone Setting", "default",0 ),
            BELL_NOTIFICATION("Bell","bell_notification.wav", R.raw.bell_notification),
            SOS_NOTIFICATION("SOS","sos.wav", R.raw.attention_alert),
            CONFIRMATION_TONE("Confirmation","confirmation_tone.wav", R.raw.confirmation_tone),
            CORRECT_ANSWER_REWARD("Reward","correct_answer_reward.wav", R.raw.correct_answer_reward),
            POSITIVE_NOTIFICATION("Positive","positive_notification.wav", R.raw.positive_notification),
            SCI_FI_REJECT_NOTIFICATION("Sci fi","sci_fi_reject_notification.wav", R.raw.sci_fi_reject_notification),
            TILE_GAME_REVEAL("Game","tile_game_reveal.wav", R.raw.tile_game_reveal),
            /**
             * This entry and the two after it reuse the same raw resource as TILE_GAME_REVEAL, so
             * rawResource alone does not identify one of these four sounds.
             */
            SPEED_ALERT("Speed Alert","speed_alert_notification.wav", R.raw.tile_game_reveal),
            PHONE_USE_ALERT("Phone Use Alert","phone_use_alert_notification.wav", R.raw.tile_game_reveal),
            /**
             * This entry carries the same file name as PHONE_USE_ALERT, so a lookup by
             * notificationFileNameWithExtension finds PHONE_USE_ALERT first when scanning in
             * declaration order.
             */
            MORE_SOUND("More Sounds","phone_use_alert_notification.wav", R.raw.tile_game_reveal);

            public final String notificationFileName;
            public final String notificationFileNameWithExtension;
            public final int rawResource;

            NotificationSound(String notificationFileName, String notificationFileNameWithExtension, int rawResource) {
                this.notificationFileName = notificationFileName;
                this.notificationFileNameWithExtension = notificationFileNameWithExtension;
                this.rawResource = rawResource;
            }
        }

    public enum OnBoardingProgress {
            NONE("none"),
            ADD_PERSONA("add_persona"),
            ADD_CONNECTION("add_connection"),
            PERMISSION("permission"),
            MEMBERSHIP_PAYWALL("membership_paywall"),
            JOIN_ANOTHER_PLAN("join_another_plan"),
            FEATURE_EXPLANATION("feature_explanation");
            public final String type;
            OnBoardingProgress(String type) {
                this.type = type;
            }
            /**
             * Exact, case-sensitive match on type. For example, "permission" gives PERMISSION,
             * while "PERMISSION" or null gives NONE.
             */
            public static OnBoardingProgress getEnumById(String keyId) {
                for (OnBoardingProgress type : values()) {
                    if (type.type.equals(keyId)) {
                        return type;
                    }
                }
                return OnBoardingProgress.NONE;
            }
        }

    /**
     * The InlinedApi lint suppression covers the Manifest.permission constants below that belong
     * to newer API levels, such as POST_NOTIFICATIONS and BLUETOOTH_SCAN.
     */
    @SuppressLint("InlinedApi")
    public enum PermissionEnum {
            ACTIVITY_RECOGNITION(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, "Activity Recognition", "Physical Permission"),
            POST_NOTIFICATIONS(new String[]{Manifest.permission.POST_NOTIFICATIONS}, "Notification", "Notification Permission"),

            STORAGE(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, "Storage Permission", "Storage Permission"),
            /**
             * Entries with several strings group permissions that are handled as one unit; here
             * both Bluetooth runtime permissions travel together.
             */
            BLUETOOTH_PERMISSION(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, "Bluetooth Permission", "Bluetooth Permission"),
            LOCATION(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "Location Permission", "Location Permission"),


            /**
             * Adds background location to the fine and coarse pair of LOCATION.
             * LOCATION_BACKGROUND below holds the background permission on its own.
             */
            LOCATION_OS_10(new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "Location Permission OS 10", "Location Permission"),
            LOCATION_BACKGROUND(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "Background Location Permission", "Location Permission"),
            /**
             * This entry and the tag entries further down hold one plain string instead of a
             * Manifest.permission constant. Code that passes permissionList to a permission
             * request must tell these apart from real permissions.
             */
            LOCATION_ENABLE(new String[]{"Location service enable/disable"}, "Location Enable", "GPS Disable"),

            CALENDAR(new String[]{Manifest.permission.READ_CALENDAR}, "Calendar Permission", "Calendar Permission"),
            RECORD_AUDIO(new String[]{Manifest.permission.RECORD_AUDIO}, "Microphone Permission", "Microphone Permission"),
            CONTACTS(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, "Contact Permission", "Contact Permission"),

            CALL_PHONE(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, "Phone Access Permission", "Phone Access Permission"),
            /**
             * A superset of CALL_PHONE that adds ANSWER_PHONE_CALLS, while keeping the same two
             * labels.
             */
            CALL_PHONE_OREO(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS}, "Phone Access Permission", "Phone Access Permission"),

            BLUETOOTH(new String[]{"BLUETOOTH"}, "Bluetooth Enable", "Bluetooth Disable"),
            BATTERY_OPTIMIZATION(new String[]{"BATTERY_OPTIMIZATION"}, "Battery optimization", "Battery Optimization Disable"),
            POWER_SAVER_MODE(new String[]{"POWER_SAVER"}, "Power Saver Mode Enabled", "Power Saver Mode Enabled"),
            DATA_SAVER_MODE(new String[]{"DATA_SAVER"}, "Data Saver Mode Enabled", "Data Saver Mode Enabled"),
            GET_ACCOUNTS(new String[]{Manifest.permission.GET_ACCOUNTS}, "Get Contacts", "Get Contacts"),

            CAMERA(new String[]{Manifest.permission.CAMERA}, "Camera Permission", "Camera Permission"),
            SAFETY_CHECK_LIST(new String[]{"SAFETY_CHECK_LIST"}, "Safety Check List", "Safety Check List"),
            WIFI_Q(new String[]{"WIFI_Q"}, "WIFI Q", "WIFI"),
            WIFI(new String[]{"WIFI"}, "WIFI", "WIFI"),
            CELLULAR_Q(new String[]{"CELLULAR_Q"}, "Cellular Q", "Cellular"),
            CELLULAR(new String[]{"CELLULAR"}, "Cellular", "Cellular");

            /**
             * permissionName and permissionNameCT are two separate labels, and some entries give
             * them different text. For example, LOCATION_ENABLE uses "Location Enable" and "GPS
             * Disable".
             */
            public final String[] permissionList;
            public final String permissionName;
            public final String permissionNameCT;

            PermissionEnum(String[] permissionList, String permissionName, String permissionNameCT) {
                this.permissionList = permissionList;
                this.permissionName = permissionName;
                this.permissionNameCT = permissionNameCT;
            }
        }

    public enum PersonaID {
            UNKNOWN_NOT_DEFINED(0),
            PARENT_OF_NEW_DRIVER(1),
            PARENT_OF_NON_DRIVER(2),
            PARENT_OF_NON_AND_NEW_DRIVER(3),
            ADULT_DRIVER(4),
            TEEN_DRIVER(5),
            NON_DRIVER(6),
            NOT_ANSWERED(7),
            NOT_PARENT(8);
            public final int id;
            PersonaID(int id) {
                this.id = id;
            }
            /**
             * Compares the int id directly. For example, 4 gives ADULT_DRIVER, and 9 or -1 gives
             * UNKNOWN_NOT_DEFINED, which is also the entry for 0.
             */
            public static PersonaID getEnumById(int value) {
                for (PersonaID id : PersonaID.values()) {
                    if (id.id == value) {
                        return id;
                    }
                }
                return PersonaID.UNKNOWN_NOT_DEFINED;
            }
        }

    public enum PlanType {
            /**
             * The fields are planName, addOnCount, placementIdSuffix and isCheckContains. When
             * isCheckContains is true, getEnumByOriginalPlanName matches planName as a substring
             * instead of exactly.
             */
            FREE("free", 0, "", false),
            PREMIUM_2("premium_2", 1, "2", false),
            PREMIUM_2_WT1("premium_2_wt1", 1, "2", false),
            PREMIUM_2_M("premium_2_m", 1, "2", false),
            PREMIUM_2_M_WT1("premium_2_m_wt1", 1, "2", false),
            PREMIUM_2_M_REF("premium_2_m_ref", 1, "2", true),
            PREMIUM_2_M_STRIPE("premium_2_m_stripe", 1, "2", true),
            PREMIUM_2_M_ACEABLE("premium_2_m_aceable", 1, "2", true),
            PREMIUM_2_M_WT_OFFERS("premium_2_m_wt_offers", 1, "2", true),
            /**
             * The constant name and planName differ here: getEnumByEnumName needs "PREMIUM_2_Y",
             * while getEnumByOriginalPlanName needs "premium_2_y1".
             */
            PREMIUM_2_Y("premium_2_y1", 1, "2", false),
            PREMIUM_2_Y1_REF("premium_2_y1_ref", 1, "2", true),
            PREMIUM_2_Y1_OFFERS("premium_2_y1_offers", 1, "2", true),
            PREMIUM_2_Y1_STRIPE("premium_2_y1_stripe", 1, "2", true),
            PREMIUM_2_Y1_ACEABLE("premium_2_y1_aceable", 1, "2", true),

            /**
             * Throughout the table, addOnCount is one less than the number in placementIdSuffix.
             * For example, "4" pairs with 3, "2" with 1 and "8" with 7.
             */
            PREMIUM_4("premium_4", 3, "4", false),
            PREMIUM_4_WT1("premium_4_wt1", 3, "4", false),
            PREMIUM_4_M("premium_4_m", 3, "4", false),
            PREMIUM_4_M_WT1("premium_4_m_wt1", 3, "4", false),
            PREMIUM_4_M_REF("premium_4_m_ref", 3, "4", true),
            PREMIUM_4_M_STRIPE("premium_4_m_stripe", 3, "4", true),
            PREMIUM_4_M_ACEABLE("premium_4_m_aceable", 3, "4", true),
            PREMIUM_4_M_WT_OFFERS("premium_4_m_wt_offers", 3, "4", true),
            PREMIUM_4_Y("premium_4_y1", 3, "4", false),
            PREMIUM_4_Y1_REF("premium_4_y1_ref", 3, "4", true),
            PREMIUM_4_Y1_OFFERS("premium_4_y1_offers", 3, "4", true),
            PREMIUM_4_Y1_STRIPE("premium_4_y1_stripe", 3, "4", true),
            PREMIUM_4_Y1_ACEABLE("premium_4_y1_aceable", 3, "4", true),

            PREMIUM_8("premium_8", 7, "8", false),
            PREMIUM_8_WT1("premium_8_wt1", 7, "8", false),
            PREMIUM_8_M("premium_8_m", 7, "8", false),
            PREMIUM_8_M_WT1("premium_8_m_wt1", 7, "8", false),
            PREMIUM_8_M_REF("premium_8_m_ref", 7, "8", true),
            PREMIUM_8_M_STRIPE("premium_8_m_stripe", 7, "8", true),
            PREMIUM_8_M_ACEABLE("premium_8_m_aceable", 7, "8", true),
            PREMIUM_8_M_WT_OFFERS("premium_8_m_wt_offers", 7, "8", true),
            PREMIUM_8_Y("premium_8_y1", 7, "8", false),
            PREMIUM_8_Y1_REF("premium_8_y1_ref", 7, "8", true),
            PREMIUM_8_Y1_OFFERS("premium_8_y1_offers", 7, "8", true),
            PREMIUM_8_Y1_STRIPE("premium_8_y1_stripe", 7, "8", true),
            PREMIUM_8_Y1_ACEABLE("premium_8_y1_aceable", 7, "8", true);

            public final String planName;
            public final int addOnCount;
            public final String placementIdSuffix;
            public final boolean isCheckContains;

            private PlanType(String plName, int addOnCount, String placementIdSuffix, boolean isCheckContains) {
                this.planName = plName;
                this.addOnCount = addOnCount;
                this.placementIdSuffix = placementIdSuffix;
                this.isCheckContains = isCheckContains;
            }

            /**
             * Matches the Java constant name through Objects.equals, so a null planName returns
             * FREE without throwing. An unknown name also returns FREE.
             */
            public static PlanType getEnumByEnumName(String planName) {
                for (PlanType type : PlanType.values()) {
                    if (Objects.equals(planName, type.name())) {
                        return type;
                    }
                }
                return PlanType.FREE;
            }


            /**
             * Entries are tried in declaration order, using exact equality or, when
             * isCheckContains is set, String.contains. The first hit wins. For example,
             * "premium_2_y1_ref" fails the exact check of PREMIUM_2_Y and then matches
             * PREMIUM_2_Y1_REF by substring. "premium_4_m_stripe_promo" matches
             * PREMIUM_4_M_STRIPE. planName must be non-null, because a null value reaches
             * planName.contains at the first substring entry and throws a NullPointerException.
             */
            public static PlanType getEnumByOriginalPlanName(String planName) {
                for (PlanType type : PlanType.values()) {
                    if (type.isCheckContains ? planName.contains(type.planName) : Objects.equals(planName, type.planName)) {
                        return type;
                    }
                }
                return PlanType.FREE;
            }
        }

    public enum PolyLineEnum {
            ESTIMATE_PATH("estimatePath"),
            REGULAR_PATH("regularPath"),
            /**
             * The value is compared exactly, and its capitalisation differs from the other two
             * entries: "SpeedingPath" versus lowercase-first "estimatePath" and "regularPath".
             */
            SPEEDING_PATH("SpeedingPath");
            public final String pathValue;

            PolyLineEnum(String pathValue) {
                this.pathValue = pathValue;
            }
        }

    public enum ProtectID {
            UNKNOWN_NOT_DEFINED(0),
            TEEN_DRIVER(1),
            CHILDREN_BELOW_DRIVING_AGE(2),
            PARTNER_SPOUSE(3),
            EXTENDED_FAMILY_FRIENDS(4),
            JUST_MY_SELF(5);
            public final int id;

            ProtectID(int id) {
                this.id = id;
            }
            /**
             * Same pattern as PersonaID.getEnumById. For example, 3 gives PARTNER_SPOUSE, and any
             * unlisted int gives UNKNOWN_NOT_DEFINED.
             */
            public static ProtectID getEnumById(int value) {
                for (ProtectID id : ProtectID.values()) {
                    if (id.id == value) {
                        return id;
                    }
                }
                return ProtectID.UNKNOWN_NOT_DEFINED;
            }
        }
    /** Seconds the phone-number verification code stays valid. */
    public static final long VERIFICATION_TIMEOUT_SECONDS = 60L;
    public static final float lineWidth = 12f;
    /**
     * The key string equals the constant's own name, so sender and receiver must both use this
     * constant for the key to match.
     */
    public static final String EXTRA_ADD_LOCATION = "EXTRA_ADD_LOCATION";

    /**
     * Setup-wizard steps; the step last visited is stored by name.
     */
    public enum SetupWizardType {
        NONE,
        START_SETUP_WIZARD,
        CURRENT_WIZARD_STATUS_INFORMATION,
        LOCATION_ACCESS_AND_NOTIFICATION,
        LOCATION_ACCESS_SUCCESS,
        LOCATION_ACCESS_FAILURE,
        PERMISSION_TRIP,
        FAVORITE_PLACE,
        LOCATION_REMINDER,
        CALENDAR_EVENT_ALERTS,
        HIGH_SPEED_ALERTS,
        EMERGENCY_CRASH_RESPONSE,
        BACKUP_DATA,
        ADD_BUDDY,
        SETUP_WIZARD_COMPLETED;

        /**
         * Like valueOf, but it never throws: an unknown or null name returns NONE, whereas
         * SetupWizardType.valueOf would throw. Because steps are stored by name, renaming a
         * constant turns previously stored values into NONE.
         */
        public static SetupWizardType getEnumByName(String name) {
            for (SetupWizardType type : SetupWizardType.values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return SetupWizardType.NONE;
        }
    }

    /**
     * Spotlight state, stored as a string id per spotlight key.
     */
    public enum SpotLightTypes {
        NONE("0"),
        SHOWING("1"),
        SHOWN("2");
        public final String id;

        SpotLightTypes(String id) {
            this.id = id;
        }

        /**
         * Exact match on id. For example, "2" gives SHOWN, and any other string or null gives
         * NONE, the same as "0".
         */
        public static SpotLightTypes getEnumById(String keyId) {
            for (SpotLightTypes type : SpotLightTypes.values()) {
                if (type.id.equals(keyId)) {
                    return type;
                }
            }
            return SpotLightTypes.NONE;
        }
    }

    /**
     * Plain tags; nothing in this enum maps them to stored values.
     */
    public enum TripViewStateEnum {
        TRIP_FULL_ACCESS,
        TRIP_PARTIAL_ACCESS,
        TRIP_FULL_RESTRICTION
    }

    /**
     * Feature videos; videoLink is the page the video player opens.
     */
    public enum WistiaVideos {
        CALENDAR_EVENT_ALERTS("calendar_event_alerts"),
        EMERGENCY_CRASH_RESPONSE("emergency_crash_response"),
        LOCATION_REMINDER("location_reminder"),
        LOCATION_SHARING_FEATURE("location_sharing_feature"),
        MY_DRIVES("my_drives"),
        PHONE_USAGE("phone_usage"),
        SPEEDING_ALERTS_FEATURE("speeding_alerts_feature"),
        STUDENT_DRIVER("student_driver"),
        SUPERVISING_RIDER("supervising_rider");
        public final String videoLink;

        /**
         * Each videoId is appended to the same fixed embed prefix. For example, MY_DRIVES gets a
         * videoLink that ends in "my_drives", so changing an id changes the page that opens.
         */
        WistiaVideos(String videoId) {
            this.videoLink = "https://fast.wistia.net/embed/iframe/" + videoId;
        }
    }

    /**
     * Relation of a buddy to the user, stored as an int id.
     */
    public enum RelationShipType {
        /**
         * The ids run 0 to 5 in declaration order. No lookup method exists here, so callers must
         * map stored ints back to entries themselves.
         */
        UNKNOWN_OTHER(0),
        SON_DAUGHTER_CHILD(1),
        MOM_DAD(2),
        SPOUSE_PARTNER(3),
        FRIEND(4),
        JUST_MY_SELF(5);
        public final int id;

        RelationShipType(int id) {
            this.id = id;
        }
    }

    public enum SensorEnum {
        /**
         * Plain tags with no payload, like SavePlaceEnum, TomTomAPIErrorEnum and SnapAPIEnum
         * below.
         */
        NOTHING,
        TRIP_START_REFERENCE_VALUE,
        PHONE_USAGE_CHECK
    }

    public enum SavePlaceEnum {
        TRIP_START,
        TRIP_END,
        COMMUTE
    }

    public enum TomTomAPIErrorEnum {
        NONE,
        TOM_TOM_100_KM_ERROR,
        TOM_TOM_OTHER_ERROR,
        TOM_TOM_EXCEPTION_ERROR
    }

    public enum SnapAPIEnum {
        RUNNING,
        SUCCESS,
        FAILURE
    }

    /**
     * Referral partners, matched against the stored referrer source.
     */
    public enum RefSourceType {
        /**
         * The ids are lowercase, and the source they are checked against must use the same
         * spelling for a match.
         */
        ACEABLE("aceable"),
        INDIE_APP_SANTA("indie_app_santa");
        public final String id;

        RefSourceType(String id) {
            this.id = id;
        }
    }
}
