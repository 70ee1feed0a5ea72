package velretor.com.blellibrary.clever

/**
 * Constants shared by the analytics and push-notification code in this library; being internal,
 * they are visible only inside this module.
 */
internal object CleverTapConstant {
    object ProfileModule {
        /**
         * Each event pairs a display name with an enable flag. Both are var, so a change to one
         * entry is seen by every caller for the rest of the process, because enum entries are
         * singletons.
         */
        enum class ProfileEvents(var message: String, var isEnable: Boolean) {
            OTHER_NOTIFICATIONS_VIEWED("Other Notifications Viewed", true),
            PROFILE_DETAILS_EDITING_STARTED("Profile Details Editing Started", true),
            PROFILE_DETAILS_EDITING_COMPLETED("Profile Details Editing Completed", true),
            FAVORITE_PLACES_TAPPED("Favorite Places Tapped",true),
            ADD_NEW_PLACES_BUTTON_TAPPED("Add New Places Button Tapped", true),
            FAVORITE_PLACE_ADDED("Favorite Place Added", true),
            FAVORITE_PLACE_VIEWED("Favorite Place Viewed", true),
            FAVORITE_PLACE_EDITED("Favorite Place Edited", true),
            FAVORITE_PLACE_DELETED("Favorite Place Deleted", true),
            SAFETY_CHECK_LIST_TAPPED("Safety Check List Tapped", true),
            SAFETY_CHECK_LIST_FIX_BUTTON_TAPPED("Safety Check List Fix Button Tapped", true),
            INVISIBILITY_SETTINGS_CHANGED("Invisibility Settings Changed", true),
            MUTE_SETTINGS_CHANGED("Mute Settings Changed", true),
            DEFAULT_MODE_CHANGED("Default Mode Changed", true),
            GS_ACCOUNT_TAPPED("GS Account Tapped", true),
            GS_HELP_CENTER_TAPPED("GS Help Center Tapped", true),
            GS_SEND_LOG_FILE_TAPPED("GS Send Log File Tapped", true),
            GS_REFER_FRIENDS_TAPPED("GS Refer Friends Tapped",true),
            GS_TERMS_AND_PRIVACY_POLICY_TAPPED("GS Terms and Privacy Policy Tapped", true),
            PHONE_NUMBER_UPDATED("Phone Number Updated", true),
            ACCOUNT_DELETED("Account Deleted", true),
            DATA_BACKUP_RESTORE_COMPLETED("Data Backup Restore Completed", true),
            DRIVING_LOG_BACKUP_TAPPED("Driving Log Backup Tapped", true),
            BACKUP_NOW_BUTTON_TAPPED("Backup Now Button Tapped", true),
            DAILY_AUTO_BACKUP_STATUS("Daily Auto BackUp Status", true),
            ENTERED_IN_LICENSING_LOG_FEATURE("Entered In Licensing Log Feature", true),
            LICENSING_LOG_FEATURE_STATUS("Licensing Log Feature Status", true),
            BACKUP_ACCOUNT_SETUP("Backup Account Setup", true),
            /**
             * The entry name and its message differ, so a lookup by message must use "RX Error
             * Handler", not the constant's name.
             */
            APP_RX_CRASH_EVENT("RX Error Handler", true),
            APP_DIRECTORY_SIZE("App Directory Size", true),
        }

        /**
         * The message strings are the values sent with the mute setting change, so renaming one
         * changes what is reported.
         */
        enum class MuteNotificationEnum(var message: String) {
            ALL_FAMILY("All Family"),
            MY_TRIP("My Trip")
        }

        enum class DefaultModeEnum(var message: String) {
            DRIVER("Driver"),
            RIDER("Rider"),
            /**
             * SR and SD are kept as the literal strings "SR" and "SD"; no longer form exists here.
             */
            SR("SR"),
            SD("SD")
        }
        enum class LicensingLogSourceEnum(var message: String) {
            PROFILE("Profile"),
            ONBOARDING("OnBoarding")
        }

        enum class ReferFriendSourceEnum(var message: String) {
            PROFILE("Profile"),
            SHARE_ETA("Share ETA"),
            TEMP_BUDDY_LIST("Temp Buddy List"),
            CT_CAMPAIGN("CT Campaign"),
            EMERGENCY_CONTACT("Emergency Contact")
        }
    }

    /**
     * Type codes arrive as strings, so a match must compare message text. "1001" matches MY_TRIPS,
     * while the number 1001 matches nothing.
     */
    object PushNotificationEnum {
        enum class NotificationType(var message: String) {
            /**
             * NONE uses "0", which sits outside the 1001 to 1025 range of real types and so can
             * act as the default when no code matches.
             */
            NONE("0"),
            MY_TRIPS("1001"),
            TRIPS_DETAIL("1002"),
            WEEKLY_DRIVE_SCORE("1003"),
            REPORTS("1004"),
            SAFETY_TAB("1005"),
            EMERGENCY_CRASH("1006"),
            SPEEDING_ALERTS("1007"),
            AUDIO_MESSAGES("1008"),
            LOCATION_REMINDERS("1009"),
            CALENDAR_REMINDERS("1010"),
            FAMILY_SCREEN("1011"),
            ADD_NEW_BUDDY("1012"),
            OTHERS_NOTIFICATIONS("1013"),
            ME_SCREEN("1014"),
            FAVORITE_PLACES("1015"),
            PARKING_LOCATION("1016"),
            SETTING_SCREEN("1017"),
            SAFETY_CHECKLIST("1018"),
            DRIVE_DATA_BACKUP("1019"),
            HELP("1020"),
            MANAGE_YOUR_PLAN("1021"),
            LICENSING_LOG_FEATURE("1022"),
            REFER_A_FRIEND("1023"),
            ACCOUNT("1024"),
            DYNAMIC_PAYWALL("1025"),
            /**
             * The trailing semicolon ends the entry list so the empty companion object can follow.
             * The companion gives a place to hang extension functions such as a lookup by code.
             */
            ;

            companion object
        }

        // Action Id Actionable Notifications Of 1001 Type
        enum class MyOrBuddyTripActionType(var message: String) {
            NONE("0"),
            PARTICULAR_BUDDY_TRIP_DETAIL("1"),
            PARTICULAR_BUDDY_WDS_SCREEN("2"),
            FAMILY_INSIGHTS_SCREEN("3");

            companion object
        }

        // Action Id Actionable Notifications Of 1005 Type
        enum class SafetyTabActionType(var message: String) {
            NONE("0"),
            PHONE_USAGE_HIGH_LIGHT("1"),
            LOW_BATTERY_ALERT_HIGH_LIGHT("2"),
            PHONE_USAGE_SCREEN("3"),
            ;

            companion object
        }
        // Action Id Actionable Notifications Of 1011 Type
        enum class FamilyScreenActionType(var message: String) {
            NONE("0"),
            SPOT_LIGHT_INFO_ICON("1"),
            ANY_FIRST_BUDDY_PROFILE_LIVE_SCREEN("2"),
            ANY_FIRST_BUDDY_PROFILE_NOTIFY_SCREEN("3"),
            ANY_FIRST_BUDDY_PROFILE_GIVE_ACCESS_SCREEN("4"),
            ANY_FIRST_BUDDY_TRIP_ALERT_SCREEN("5"),
            ANY_FIRST_BUDDY_REAL_TIME_SPEED_ALERT_SCREEN("6"),
            ANY_FIRST_BUDDY_REAL_TIME_PHONE_USAGE_SCREEN("7"),
            SPOT_LIGHT_SOS_BUTTON_ICON("8"),
            SOS_BUTTON_CLICK("9"),
            ;

            companion object
        }

        // Action Id Actionable Notifications Of 1014 Type
        enum class MeScreenActionType(var message: String) {
            NONE("0"),
            CHECK_IN_SCREEN("1"),
            DND_TAB("2"),
            MUTE_MY_NOTIFICATION("3"),
            MUTE_FAMILY_NOTIFICATION("4"),
            PRIVACY_TAB("5"),
            GO_INVISIBLE("6"),
            NEXT_TRIP_MODE_SCREEN("7"),
            HIGH_LIGHT_NEXT_TRIP_MODE_BUTTON("8"),
            HIGH_LIGHT_MUTE_MY_AND_FAMILY_NOTIFICATION("9"),
            ;

            companion object
        }

        /**
         * Crash screen actions carry no type comment here, though EMERGENCY_CRASH ("1006") is the
         * type whose name fits.
         */
        enum class CrashScreenActionType(var message: String) {
            NONE("0"),
            SOS_TEST_BUTTON("1");

            companion object
        }

        // Action Id Actionable Notifications Of 1017 Type
        enum class SettingScreenActionType(var message: String) {
            NONE("0"),
            SAFETY_CHECK_LIST("1"),
            DATA_BACK_UP("2"),
            HELP("3"),
            MANAGE_YOUR_PLAN("4"),
            LICENSE_LOG_FEATURE("5"),
            REFER_A_FRIEND("6");

            companion object
        }

        /**
         * Trip tab actions carry no type comment either, so which notification type pairs with
         * them is not stated in this file.
         */
        enum class TripTabActionType(var message: String) {
            NONE("0"),
            HIGH_LIGHT_TRIP_MODE("1");

            companion object
        }

        //MANAGE_PLAN SCREEN
        // Action Id Actionable Notifications Of 1021 Type
        enum class ManagePlanScreenActionType(var message: String) {
            NONE("0"),
            MANAGE_PLAN_BUTTON("1"),
            ;

            companion object
        }

    }
}
