package com.bellezo.app.helper;

/**
 * Screen ids carried in deep links. Each id must stay unique, because lookup returns the first
 * match.
 */
public enum Constant$AppsFlyScreenTypes {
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

        public final String id;
        private Constant$AppsFlyScreenTypes(String value) {
            this.id = value;
        }

        /**
         * Unknown, null or case-different ids fall back to NONE instead of throwing. Callers test
         * for NONE, not null.
         */
        public static Constant$AppsFlyScreenTypes getEnumById(String keyId) {
            for (Constant$AppsFlyScreenTypes type : Constant$AppsFlyScreenTypes.values()) {
                if (type.id.equals(keyId)) {
                    return type;
                }
            }
            return Constant$AppsFlyScreenTypes.NONE;
        }
    }
