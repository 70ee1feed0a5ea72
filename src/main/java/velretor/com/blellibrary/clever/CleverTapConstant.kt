/*
 * Groups fixed text labels into enums nested under singleton objects, one object per app area such
 * as profile, trips, SOS or membership. Each events enum pairs a human-readable message with an
 * isEnable flag, and every isEnable flag in the file starts as true; the other enums carry only a
 * message, except CommonModule.BuddyAddSource, which also carries a value. The push notification
 * enums hold numeric codes as strings, and three of them turn an incoming code back into a
 * constant through fromValue. No state is shared beyond the enum constants themselves, whose
 * message and isEnable are declared var and so can be reassigned at run time.
 */
package velretor.com.blellibrary.clever

/**
 * Acts only as a namespace. Its only direct members are the nested objects and two top-level
 * enums, CleverTapModule and CtExternalTriggerSource, so a reference is a full path such as
 * CleverTapConstant.TripModule.TripEvents.TRIP_STARTED.
 */
object CleverTapConstant {
    /**
     * Profile-area labels: one event enum, plus value enums for mute targets, default mode,
     * licensing-log source and refer-a-friend source.
     */
    object ProfileModule {
        /**
         * message is the label text and isEnable is a per-event switch. Both are var, so assigning
         * ProfileEvents.ACCOUNT_DELETED.isEnable = false changes that one constant for the rest of
         * the process, and the declared true comes back only when the enum class is loaded again.
         * Renaming a constant leaves its message, and so its label, unchanged.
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
             * The message does not follow the constant name here. Code that needs the label text
             * must read message, because name yields APP_RX_CRASH_EVENT.
             */
            APP_RX_CRASH_EVENT("RX Error Handler", true),
            /**
             * The trailing comma after the last entry is allowed by Kotlin and does not change the
             * entry list; new events can be appended after it.
             */
            APP_DIRECTORY_SIZE("App Directory Size", true),
        }

        /**
         * Two mute targets with no fallback entry, so a state with nothing selected has to be
         * represented outside this type.
         */
        enum class MuteNotificationEnum(var message: String) {
            ALL_FAMILY("All Family"),
            MY_TRIP("My Trip")
        }

        /**
         * Four modes. Each message is the title-case form of its name, except SR and SD, whose
         * messages are identical to their names.
         */
        enum class DefaultModeEnum(var message: String) {
            DRIVER("Driver"),
            RIDER("Rider"),
            SR("SR"),
            SD("SD")
        }
        /**
         * Two entry points into the licensing log; the ONBOARDING message is written "OnBoarding",
         * with a capital B.
         */
        enum class LicensingLogSourceEnum(var message: String) {
            PROFILE("Profile"),
            ONBOARDING("OnBoarding")
        }

        /**
         * Five origins for a refer-a-friend action. CT_CAMPAIGN keeps the abbreviation CT as it
         * stands in its message.
         */
        enum class ReferFriendSourceEnum(var message: String) {
            PROFILE("Profile"),
            SHARE_ETA("Share ETA"),
            TEMP_BUDDY_LIST("Temp Buddy List"),
            CT_CAMPAIGN("CT Campaign"),
            EMERGENCY_CONTACT("Emergency Contact")
        }
    }

    /**
     * Holds notification type codes and, per type, action codes. All of them are decimal digits
     * stored as strings, so lookups compare text exactly: "1001", " 1001" and "01001" are three
     * different values.
     */
    object PushNotificationEnum {
        /**
         * NONE is "0", and the remaining entries run from 1001 to 1025 without gaps in declaration
         * order. As a result, each type other than NONE has a code equal to 1000 plus its ordinal;
         * for example, SAFETY_TAB has ordinal 5 and code 1005. That match comes from the current
         * order alone, and nothing in the code enforces it.
         */
        enum class NotificationType(var message: String) {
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
             * The semicolon ends the entry list, which Kotlin requires before the companion object
             * declared below; the comma before it is a trailing comma.
             */
            ;

            /**
             * This companion is empty, unlike those of FamilyScreenActionType, MeScreenActionType
             * and SettingScreenActionType, so this enum has no fromValue. Finding a type by its
             * code here means searching entries by message.
             */
            companion object
        }

        // Action Id Actionable Notifications Of 1001 Type
        enum class MyOrBuddyTripActionType(var message: String) {
            /**
             * Action codes restart at "0" in every action enum. The same string therefore means
             * different things in different enums: "2" is PARTICULAR_BUDDY_WDS_SCREEN here but
             * LOW_BATTERY_ALERT_HIGH_LIGHT in SafetyTabActionType. Which enum to decode a code
             * with has to be settled before decoding.
             */
            NONE("0"),
            PARTICULAR_BUDDY_TRIP_DETAIL("1"),
            PARTICULAR_BUDDY_WDS_SCREEN("2"),
            FAMILY_INSIGHTS_SCREEN("3");

            companion object
        }

        // Action Id Actionable Notifications Of 1005 Type
        enum class SafetyTabActionType(var message: String) {
            /**
             * Codes "1" and "2" name highlight actions and "3" names a screen; NONE stays at "0",
             * as it does in every action enum.
             */
            NONE("0"),
            PHONE_USAGE_HIGH_LIGHT("1"),
            LOW_BATTERY_ALERT_HIGH_LIGHT("2"),
            PHONE_USAGE_SCREEN("3"),
            ;

            companion object
        }
        // Action Id Actionable Notifications Of 1011 Type
        enum class FamilyScreenActionType(var message: String) {
            /**
             * Ten codes from "0" to "9" in declaration order, each unique, so a code matches at
             * most one entry.
             */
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

            companion object {
                /**
                 * Scans entries in declaration order and returns the first entry whose message
                 * equals value, or NONE if none does. No message is null, so null never matches:
                 * null, "10" and " 3" all give NONE, while "5" gives
                 * ANY_FIRST_BUDDY_TRIP_ALERT_SCREEN. Because message is var, the result depends on
                 * whatever the messages hold at call time.
                 */
                fun fromValue(value: String?): FamilyScreenActionType = entries.firstOrNull { it.message == value } ?: NONE
            }
        }

        // Action Id Actionable Notifications Of 1014 Type
        enum class MeScreenActionType(var message: String) {
            /**
             * Ten unique codes from "0" to "9"; the two HIGH_LIGHT entries come last, at "8" and
             * "9".
             */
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

            companion object {
                /**
                 * Works like FamilyScreenActionType.fromValue: "7" gives NEXT_TRIP_MODE_SCREEN. If
                 * a message were reassigned so that it collided with another, for instance
                 * DND_TAB.message set to "9", the earlier-declared DND_TAB would be returned, and
                 * HIGH_LIGHT_MUTE_MY_AND_FAMILY_NOTIFICATION could no longer be reached through
                 * fromValue.
                 */
                fun fromValue(value: String?): MeScreenActionType = entries.firstOrNull { it.message == value } ?: NONE
            }
        }

        /**
         * Only two codes: "0" for NONE and "1" for SOS_TEST_BUTTON.
         */
        enum class CrashScreenActionType(var message: String) {
            NONE("0"),
            SOS_TEST_BUTTON("1");

            companion object
        }

        // Action Id Actionable Notifications Of 1017 Type
        enum class SettingScreenActionType(var message: String) {
            /**
             * Codes run from "1" to "6" in order. HELP, MANAGE_YOUR_PLAN and REFER_A_FRIEND reuse
             * NotificationType names, but here they carry small action codes such as "3", not
             * four-digit type codes such as "1020".
             */
            NONE("0"),
            SAFETY_CHECK_LIST("1"),
            DATA_BACK_UP("2"),
            HELP("3"),
            MANAGE_YOUR_PLAN("4"),
            LICENSE_LOG_FEATURE("5"),
            REFER_A_FRIEND("6");

            companion object {
                /**
                 * For example, "4" gives MANAGE_YOUR_PLAN. Passing a type code such as "1021"
                 * gives NONE, since only "0" to "6" exist here.
                 */
                fun fromValue(value: String?): SettingScreenActionType = entries.firstOrNull { it.message == value } ?: NONE
            }
        }

        /**
         * A single action beyond NONE: HIGH_LIGHT_TRIP_MODE at "1".
         */
        enum class TripTabActionType(var message: String) {
            NONE("0"),
            HIGH_LIGHT_TRIP_MODE("1");

            companion object
        }

        //MANAGE_PLAN SCREEN
        // Action Id Actionable Notifications Of 1021 Type
        enum class ManagePlanScreenActionType(var message: String) {
            /**
             * MANAGE_PLAN_BUTTON at "1" is the only action besides NONE.
             */
            NONE("0"),
            MANAGE_PLAN_BUTTON("1"),
            ;

            companion object
        }

    }


    /**
     * Registration labels for the splash, get-started, login, phone-number and verification-code
     * steps, ending with personal info.
     */
    object RegistrationModule {

        enum class RegistrationEvents(var message: String, var isEnable: Boolean) {

            ENTERED_IN_SPLASH_SCREEN("Entered In Splash Screen", true),
            EXIT_FROM_SPLASH_SCREEN("Exit From Splash Screen", true),
            ENTERED_IN_GET_STARTED_SCREEN("Entered In Get Started Screen", true),
            GET_STARTED_BUTTON_TAPPED("Get Started Button Tapped", true),
            ENTERED_IN_LOGIN_SCREEN("Entered In LogIn Screen", true),
            /**
             * The label text is "Started Entering Number", not a form of the constant name, so use
             * message where the text matters.
             */
            PHONE_NUMBER_ENTERING("Started Entering Number", true),
            PHONE_NUMBER_SEND_BUTTON_TAPPED("Phone Number Send Button Tapped", true),
            PHONE_NUMBER_SUBMITTED("Phone Number Submitted", true),
            PHONE_NUMBER_CORRECTED("Phone Number Corrected", true),
            ENTERED_IN_VERIFICATION_CODE_SCREEN("Entered In Verification Code screen", true),
            /**
             * Like PHONE_NUMBER_ENTERING, this label is worded differently from the constant name:
             * "Started Entering OTP".
             */
            VERIFICATION_CODE_ENTERING("Started Entering OTP", true),
            VERIFICATION_CODE_SEND_BUTTON_TAPPED("Verification Code Send Button Tapped", true),
            VERIFICATION_CODE_ERROR("Verification Code Error", true),
            VERIFICATION_CODE_VERIFIED("Verification Code Verified", true),
            NEW_CODE_REQUESTED("New Code Requested", true),
            PERSONAL_INFO_ADDED("Personal Info Added", true)

        }
    }

    /**
     * SOS and emergency labels: the API in use, alarm status, cancel reason, the event list,
     * contact sources, how the swipe screen was left, and what kind of SOS it was.
     */
    object SOSCardModule {

        /**
         * Two API choices. The messages are mixed case while the constant names are all caps, so
         * name and message give different text.
         */
        enum class APIType(var message: String) {

            NOONLIGHT("NoonLight"),
            OTOZEN("OtoZen")
        }

        /**
         * NOTHING stands for "no status" as a constant of its own, next to CREATED, CONTACTED,
         * CANCELLED and CLOSED.
         */
        enum class NoonLightStatus(var message: String) {
            NOTHING("Nothing"),
            CREATED("Created"),
            CONTACTED("Contacted"),
            CANCELLED("Cancelled"),
            CLOSED("Closed")
        }

        /**
         * Six cancel reasons. API_FAIL_TIMEOUT's message spells "TimeOut" with a capital O, so
         * text comparisons against it must match that case.
         */
        enum class SOSCancelType(var message: String) {
            USER("User"),
            TEST("Test"),
            RELAUNCH("Relaunch"),
            API_FAIL_TIMEOUT("API Fail TimeOut"),
            EXPIRY("Expiry"),
            NOONLIGHT_AGENT("NoonLight Agent")
        }

        /**
         * Blank lines split the entries into three runs: buttons and crash, SOS launch through
         * location sharing, and SOS contacts. The split is layout only and does not affect
         * ordinals, which count straight through from EMERGENCY_DISPATCH_BUTTON_TAPPED at 0.
         */
        enum class SOSCardEvents(var message: String, var isEnable : Boolean) {

            EMERGENCY_DISPATCH_BUTTON_TAPPED("Emergency Dispatch Button Tapped", true),
            EMERGENCY_DISPATCH_TOGGLE_EDITED("Emergency Dispatch Toggle Edited", true),
            SOS_BUTTON_TOGGLE_EDITED("SOS Button Toggle Edited", true),
            /**
             * The label reads "SOS Flow Button Tapped", so it differs from the constant name.
             */
            SOS_BUTTON_TAPPED("SOS Flow Button Tapped", true),
            SOS_HOLD_BUTTON_TAPPED("SOS Hold Button Tapped", true),
            SOS_911_BUTTON_TAPPED("SOS 911 Button Tapped", true),
            SOS_SWIPE_TO_CANCEL_BUTTON_TAPPED("SOS Swipe To Cancel Button Tapped", true),
            EMERGENCY_DISPATCH_LEARN_MORE_TAPPED("Emergency Dispatch Learn More Tapped", true),
            EMERGENCY_CONTACTS_BUTTON_TAPPED("Emergency Contacts Button Tapped", true),
            EMERGENCY_CONTACTS_ADDED("Emergency Contacts Added", true),
            TEST_EMERGENCY_DISPATCH_TAPPED("Test Emergency Dispatch Tapped", true),
            CRASH_DIAGNOSTIC("Crash Diagnostic", true),
            CRASH_DETECTED("Crash Detected", true),

            SOS_LAUNCHED("SOS Launched", true),
            SOS_API_SUCCESS("SOS API Success", true),
            SOS_API_FAILED("SOS API Failed", true),
            SOS_EXPIRED("SOS Expired", true),
            SOS_CANCELLED("SOS Cancelled", true),
            /**
             * The label text comes from the message, "Noonlight Alarm Status", not from the
             * constant's spelling.
             */
            NOONLIGHT_ALAM_STATUS("Noonlight Alarm Status", true),
            SOS_SHOW_SOS_DIALOG_BUDDY("Show SOS Dialog To Buddy", true),
            VIEW_SOS_LOCATION_BUTTON_TAPPED("View SOS Location Button Tapped", true),
            SHARE_SOS_LOCATION_BUTTON_TAPPED("Share SOS Location Button Tapped", true),

            ADD_SOS_CONTACT_TAPPED("Add SOS Contact Tapped", true),
            VIEW_SOS_CONTACT_TAPPED("View SOS Contact Tapped", true),
            ADD_SOS_CONTACT_STATUS("Add SOS Contact Status", true)
        }

        /**
         * The three screens from which an SOS contact can be added.
         */
        enum class SOSContactSource(var message: String) {
            EMERGENCY_SCREEN("Emergency Screen"),
            MEMBERSHIP_SCREEN("Membership Screen"),
            SAFETY_SCREEN("Safety Screen")
        }

        /**
         * The two ways out of the cancel screen that are labelled here: the back button or the
         * swipe control.
         */
        enum class SOSSwipeCancel(var message: String) {

            BACK_BUTTON("Back Button"),
            SWIPE_TO_CANCEL_BUTTON("Swipe To Cancel Button")

        }

        /**
         * Seven kinds of SOS. NOTHING marks no SOS, and TEST and TEST_AND_DEBUG are separate
         * labels with separate messages.
         */
        enum class SOSType(var message: String) {
            CRASH("Crash"),
            TEST("Test"),
            TEST_AND_DEBUG("Test And Debug"),
            SOS_BUTTON("SOS Button"),
            NOTHING("Nothing"),
            APP_LAUNCH_POPUP("App Launch Popup"),
            NOTIFICATION_SCREEN("Notification Screen")
        }
    }

    /**
     * Trip-area labels: map actions, map screens and apps, report-issue sources, trip roles and
     * the trip event list.
     */
    object TripModule {

        /**
         * Two map actions, each labelled with a title-case message.
         */
        enum class DirectionOrExploreNearBy(var message: String) {
            DIRECTION("Direction"),
            EXPLORE_NEAR_BY("Explore Near By")
        }

        /**
         * Seven map screens, covering the user's own trips and places as well as buddy live and
         * SOS markers.
         */
        enum class MapNavigationEnum(var message: String) {
            MY_TRIPS("My Trips"),
            PAST_TRIPS("Past Trips"),
            FAVORITE_PLACES("Favorite Places"),
            PARKING("Parking"),
            BUDDY_LIVE_TRIP ("Buddy Live Trip"),
            BUDDY_MARKER_SOS("Buddy Marker SOS"),
            BUDDY_EXPIRED_SOS("Buddy Expired SOS")
        }

        /**
         * NO_MAP labels the choice of no map app, next to the two named ones.
         */
        enum class MapSource(var message: String) {
            GOOGLE_MAP("Google Map"),
            WAZE("Waze"),
            NO_MAP("No Map")
        }

        /**
         * Eight places a trip issue report can come from. They include API errors and crash
         * detection, not just screens.
         */
        enum class ReportIssueTypeSource(var message: String) {
            TRIPS("Trips"),
            PAST("Past"),
            TOM_TOM_API_ERROR("Tom Tom API Error"),
            TRIP_DELETE("Trip Delete"),
            AUTO_TRIP_LOGS("Auto Trip Logs"),
            HELPSHIFT("HelpShift"),
            PROFILE("Profile"),
            CRASH_DETECTED("Crash Detected")
        }

        /**
         * Adds ALL_DRIVES and NONE to four modes whose messages are the same as those of
         * ProfileModule.DefaultModeEnum. The two enums are still distinct types, so a value of one
         * cannot be passed where the other is expected; mapping between them goes through message
         * or name.
         */
        enum class TripEnum(var message: String) {
            DRIVER("Driver"),
            RIDER("Rider"),
            SR("SR"),
            SD("SD"),
            ALL_DRIVES("All Drives"),
            NONE("None")
        }

        /**
         * Holds trip labels: tab taps, detection wake and sleep, trip start and completion, drive
         * score retries, viewing and deletion, the reports calendar, export, and report-issue
         * steps. REPORTS_TAPPED and REPORTS_CALENDAR_VIEW_CHANGED have the same messages as the
         * like-named InsightModule.InsightEvents entries, so only the enum constant, not the text,
         * tells the two apart.
         */
        enum class TripEvents(var message: String, var isEnable: Boolean) {

            TRIPS_TAB_TAPPED("Trips Tab Tapped", true),
            DRIVE_SCORE_TAB_TAPPED("Drive Score Tab Tapped", true),
            REPORTS_TAPPED("Reports Tapped", true),
            PARKING_TAPPED("Parking Tapped", true),
            TRIP_DETECTION_WAKEUP("Trip Detection Wakeup", true),
            TRIP_DETECTION_SLEEP("Trip Detection Sleep", true),
            TRIP_STARTED("Trip Started", true),
            TRIP_COMPLETED_INITIATED("Trip Completed Initiated", true),
            TRIP_COMPLETED("Trip Completed", true),
            DRIVE_SCORE_NOT_CALCULATED("Drive Score Not Calculated", true),
            DRIVE_SCORE_RETRY_SUCCEED("Drive Score Retry Succeed", true),
            /**
             * The message is longer than the name and adds "For Old Trip".
             */
            SKIP_SPEEDING_DRIVE_SCORE("Skip Speeding Drive Score For Old Trip", true),
            SYNC_DS_OR_TRIP_END_API_FAIL("Sync DS Or Trip End Api Fail", true),
            TRIP_BREAK("Trip Break", true),
            TRIP_VIEWED("Trip Viewed", true),
            TRIP_DELETED("Trip Deleted", true),
            TRIP_VIEWED_EXIT("Trip Viewed Exit", true),
            REPORTS_CALENDAR_VIEW_CHANGED("Reports Calendar View Changed", true),
            REPORTS_CALENDAR_TAPPED("Reports Calendar Tapped", true),
            TRIP_DATA_EXPORTED("Trip Data Exported", true),
            MAP_NAVIGATION_ICON_TAPPED("Map Navigation Icon Tapped", true),
            REPORT_TRIP_ISSUE_BUTTON_TAPPED("Report Trip Issue Button Tapped", true),
            REPORT_TRIP_ISSUE_DIALOG_REPORT_BUTTON_TAPPED("Report Trip Issue Dialog Report Button Tapped", true),
            REPORT_TRIP_ISSUE_DIALOG_CANCEL_BUTTON_TAPPED("Report Trip Issue Dialog Cancel Button Tapped", true),
            REPORT_TRIP_ISSUE_STATUS("Report Trip Issue Status", true),
        }
    }

    /**
     * User-level labels: launch source, trial source, info icon location, notification source,
     * share and social channels, the user event list, and video sources.
     */
    object UserModule {

        /**
         * Six launch sources, from sign-in with or without OTP to being started by vehicle,
         * location, geo fence or notification.
         */
        enum class AppLaunchSource(var message: String) {
            WITH_OTP("With Otp"),
            WITH_OUT_OTP("With Out Otp"),
            IN_VEHICLE("In Vehicle"),
            LOCATION("Location"),
            GEO_FENCE("Geo Fence"),
            NOTIFICATION("Notification")
        }

        /**
         * Two trial sources. The semicolon after TRIP_TRIAL is allowed even though no members
         * follow it.
         */
        enum class CustomTrialSourceEnum(var message: String) {
            ACEABLE_TRIAL("Aceable Trial"),
            TRIP_TRIAL("Trip Trial");

        }

        /**
         * Twenty-five screens or cards that carry an info icon. Streaks and weekly drive score
         * appear once for the user and once for a buddy, so the same feature has one label per
         * viewer.
         */
        enum class InfoIconSource(var message: String) {
            SOS_SCREEN("SOS Screen"),
            BUDDY_TRIP_DETAIL_SCREEN("Buddy Trip Detail Screen"),
            MY_TRIP_DETAIL_SCREEN("My Trip Detail Screen"),
            SHARE_MEMBERSHIP("Share Membership"),
            BUDDY_LIVE_PHONE_USAGE_SCREEN("Buddy Live Phone Usage Screen"),
            BUDDY_LIVE_SPEED_ALERT_SCREEN("Buddy Live Speed Alert Screen"),
            ME_LIVE_SCREEN("Me Live Screen"),
            BUDDY_LIVE_SCREEN("Buddy Live Screen"),
            BUDDIES_MAP_SCREEN("Buddies Map Screen"),
            DRIVE_MODE_SELECTION_SCREEN("Drive Mode Selection Screen"),
            BUDDY_LIMIT_LOCATION_ACCESS("Buddy Limit Location Access"),
            BUDDY_LIMIT_SPEED_AND_DRIVE_SCORE("Buddy Limit Speed And Drive Score"),
            FAVORITE_LOCATION_SCREEN("Favorite Location Screen"),
            BUDDY_NOTIFY_ME("Buddy Notify Me"),
            LOW_BATTERY_ALERT("Low Battery Alert"),
            MY_STREAK("My Streak"),
            BUDDY_STREAK("Buddy Streak"),
            MY_STREAK_LIST("My Streak List"),
            BUDDY_STREAK_LIST("Buddy Streak List"),
            MY_WEEKLY_DRIVE_SCORE("My Weekly Drive Score"),
            MY_REPORTS_SCREEN("My Reports Screen"),
            FAMILY_DRIVE_SCORE("Family Drive Score"),
            FAMILY_SPEEDING_SCORE("Family Speeding Score"),
            FAMILY_PHONE_USAGE_SCORE("Family Phone Usage Score"),
            BUDDY_WEEKLY_DRIVE_SCORE("Buddy Weekly Drive Score");
        }

        /**
         * Six notification sources. Crash and SOS each have a trigger entry and a cancel entry;
         * speed and phone usage have one entry each.
         */
        enum class OZNotificationSource(var message: String) {
            CRASH_TRIGGERED("Crash Triggered"),
            CRASH_CANCEL("Crash Cancel"),
            SOS_TRIGGERED("SOS Triggered"),
            SOS_CANCEL("SOS Cancel"),
            SPEED_ALERT_NOTIFICATION("Speed Alert Notification"),
            PHONE_USAGE_NOTIFICATION("Phone Usage Notification");
        }

        /**
         * Eight places a share can start from. Each message is the title-case form of its name,
         * apart from the WDS abbreviation.
         */
        enum class ShareSourceEnum(var message: String) {
            MY_WDS("My WDS"),
            MY_EXPANDED_WDS("My Expanded WDS"),
            BUDDY_WDS("Buddy WDS"),
            BUDDY_ERROR_BOTTOM_SHEET("Buddy Error Bottom Sheet"),
            BUDDY_SAFETY_CHECK_LIST_BUTTON("Buddy Safety Check List Button"),
            BUDDY_MESSAGE_BUTTON("Buddy Message Button"),
            CUSTOM_USER("Custom User"),
            REFER_A_FRIEND("Refer a Friend");
        }

        /**
         * MORE sits beside four named channels as a label of its own.
         */
        enum class SocialMediaSourceEnum(var message: String) {
            FB("FB"),
            EMAIL("Email"),
            WHATS_APP("WhatsApp"),
            SMS("SMS"),
            MORE("More");

        }

        /**
         * Mixes app lifecycle labels (launch, boot, foreground, background) with rating, trial,
         * UTM, sharing, socket state, notification and info icon labels. BOOT_RECEIVE's message
         * reads "Boot Received" and SOCKET_STATE_TRIP_SEEN's reads "Trip Seen By State", so the
         * message, not the name, must be used wherever the label text matters.
         */
        enum class UserEvents(var message: String, var isEnable: Boolean) {
            USER_HAS_NOT_SUBMITTED_RATING("User Has not Submitted Rating", true),
            USER_HAS_SUBMITTED_RATING("User Has Submitted Rating", true),
            OZ_APP_LAUNCHED("OZ App Launched", true),
            BOOT_RECEIVE("Boot Received", true),
            ENTERED_IN_DASHBOARD("Entered In Dashboard", true),
            CUSTOM_TRIAL_END_REMINDER("Custom Trial End Reminder", true),
            CUSTOM_TRIAL_STATUS("Custom Trial Status", true),
            WATCH_VIDEO_BUTTON_TAPPED("Watch Video Button Tapped", true),
            APP_FOREGROUND("App Foreground", true),
            APP_BACKGROUND("App Background", true),
            CUSTOM_UTM_VISITED("Custom UTM Visited", true),
            CUSTOM_UTM_VISITED_GCD_API("Custom UTM Visited GCD API", true),
            SHARE_BUTTON_TAPPED("Share Button Tapped", true),
            WDS_EXPAND_BUTTON_TAPPED("WDS Expand Button Tapped", true),
            SOCIAL_MEDIA_SHARING("Social Media Sharing", true),
            CAROUSEL_CLICKED("Carousel Clicked", true),
            DISTANCE_UNIT_CHANGED("Distance Unit Changed", true),
            REGION_CHANGED("Region Changed", true),
            SOCKET_STATE("Socket State", true),
            SOCKET_STATE_TRIP_SEEN("Trip Seen By State", true),
            OZ_NOTIFICATION_RECEIVED("OZ Notification Received", true),
            OZ_NOTIFICATION_CLICKED("OZ Notification Clicked", true),
            CUSTOM_APP_VERSION_CHANGED("Custom App Version Changed", true),
            SOCKET_ADD_USER_STATE("Socket Add User State", true),
            INFO_ICON_TAPPED("Info Icon Tapped", true);
        }

        /**
         * Constants ending in ONBOARDING carry messages ending in "SetUp Wizard", and
         * PHONE_USAGE's message is "Phone Use Alert Screen". Any text match has to use these
         * messages rather than anything built from the names.
         */
        enum class WatchVideoSourceEnum(var message: String) {
            EMERGENCY_CRASH_PAYWALL("Emergency Crash Paywall"),
            EMERGENCY_CRASH_ONBOARDING("Emergency Crash SetUp Wizard"),
            EMERGENCY_CRASH_SCREEN("Emergency Crash Screen"),
            LOCATION_SHARING_PAYWALL("Location Sharing Paywall"),
            SPEEDING_ALERTS_PAYWALL("Speeding Alerts Paywall"),
            SPEEDING_ALERTS_ONBOARDING("Speeding Alerts SetUp Wizard"),
            SPEEDING_ALERTS_SCREEN("Speeding Alerts Screen"),
            LOCATION_REMINDER_ONBOARDING("Location Alerts SetUp Wizard"),
            LOCATION_REMINDER_SCREEN("Location Alerts Screen"),
            CALENDAR_EVENT_ALERTS_ONBOARDING("Calendar Alerts SetUp Wizard"),
            CALENDAR_EVENT_ALERTS_SCREEN("Calendar Alerts Screen"),
            MY_DRIVES_SCREEN("My Drives Screen"),
            GIVE_ACCESS("Give Access Screen"),
            SUPERVISING_RIDER("Supervising Rider"),
            PHONE_USAGE("Phone Use Alert Screen"),
            LICENSING_LOG_FEATURE("Licensing Log Feature");

        }
    }

    /**
     * Area-level labels, each with its own isEnable flag. No code here ties these flags to the
     * isEnable flags of the event enums, so setting TRIPS.isEnable to false does not by itself
     * change any flag in TripModule.TripEvents.
     */
    enum class CleverTapModule(var message: String, var isEnable: Boolean) {
        REGISTRATION("Registration", true),
        PERMISSIONS_SETUP("Permissions Setup", true),
        ONBOARDING("Onboarding", true),
        NAVIGATION("Navigation", true),
        MEMBERSHIP("Membership", true),
        TRIPS("Trips", true),
        INSIGHTS("Insights", true),
        ALERTS("Alerts", true),
        BUDDIES("Buddies", true),
        USER("User", true),
        PROFILE("Profile", true),
        CHECK_IN("Check In", true),
        SOS_MODULE("SOS", true),
    }

    /**
     * Unlike the rest of the file, these messages use underscores in place of spaces, such as
     * "Onboarding_Finished". They therefore never equal the spaced labels elsewhere;
     * OnBoardingEvents.ONBOARDING_FINISHED, for example, is "Onboarding Finished".
     */
    enum class CtExternalTriggerSource(var message: String) {
        NONE("None"),
        ONBOARDING_FINISHED("Onboarding_Finished"),
        BUDDY_LIVE_SCREEN("Buddy_Live_Screen"),
        CUSTOM_TRIAL_END_NORMAL_USER("Custom_Trial_End_Normal_User"),

        CUSTOM_TRIAL_END_ACEABLE_USER("Custom_Trial_End_Aceable_User");

        companion object {
        }
    }

    /**
     * Alert-area labels: the event list, reminder operations, audio playback source and state, and
     * reminder timing.
     */
    object AlertModule {
        /**
         * Covers taps on each alert kind, toggle switches, speed alert settings, location reminder
         * steps, calendar meeting joins and audio playback.
         */
        enum class AlertEvents(var message: String,var isEnable : Boolean) {
            SPEEDING_ALERTS_TAPPED("Speeding Alerts Tapped", true),
            PHONE_USE_ALERT_TAPPED("Phone User Alert Tapped", true),
            LOCATION_ALERTS_TAPPED("Location Alerts Tapped", true),
            CALENDAR_ALERTS_TAPPED("Calendar Alerts Tapped", true),
            AUDIO_MESSAGES_TAPPED("Audio Messages Tapped", true),
            PHONE_USAGE_TOGGLE_SWITCH_TAPPED("Phone Usage Toggle Switch Tapped", true),
            BATTERY_LOW_TOGGLE_SWITCH_TAPPED("Battery Low Toggle Switch Tapped", true),
            AUDIO_SPEED_ALERT_SETTINGS_COMPLETED("Audio Speed Alert Settings Completed", true),
            LOCATION_ALERT_REMINDER_MAP_VIEWED("Location Alert Reminder Map Viewed", true),
            ADD_LOCATION_ALERT_BUTTON_TAPPED("Add Location Alert Button Tapped", true),
            LOCATION_REMINDER_ADDED("Location Reminder Added", true),
            LOCATION_REMINDER_DELETED("Location Reminder Deleted", true),
            LOCATION_REMINDER_VIEWED("Location Reminder Viewed", true),
            CALENDAR_EVENT_VIEWED("Calendar Event Viewed", true),
            JOIN_MEETING_BUTTON_TAPPED("Join Meeting Button Tapped", true),
            JOIN_MEETING_DIALED("Join Meeting Dialed", true),
            AUDIO_MESSAGE_DELETED("Audio Message Deleted", true),
            PLAY_AUDIO_ALERTS("Play Audio Alerts", true),
        }

        /**
         * ADDED, VIEWED and DELETED have past-tense messages; there is no entry for editing a
         * reminder.
         */
        enum class LocationReminderCrud(var message: String) {
            ADDED("Added"),
            VIEWED("Viewed"),
            DELETED("Deleted"),

        }

        /**
         * Seven audio sources. AUDIO_MESSAGE's message adds a parenthesised part, so it is longer
         * than the name suggests.
         */
        enum class PlayAudioAlertSource(var message: String) {
            SOS_API_SUCCESS("SOS API Success"),
            SOS_ALARM_CLOSED("SOS Alarm Closed"),
            SOS_ALARM_CONNECTED("SOS Alarm Connected"),
            LOCATION_REMINDER("Location Reminder"),
            CALENDAR_REMINDER("Calendar Reminder"),
            SPEEDING_ALERT("Speeding Alert"),
            AUDIO_MESSAGE("Audio Message (OtoTell)"),
        }

        /**
         * The start and finish pair of a single playback.
         */
        enum class PlayAudioAlertState(var message: String) {
            PLAY_START("Play Start"),
            PLAY_FINISH("Play Finish"),

        }

        /**
         * ONCE and ALWAYS are fixed schedules; CUSTOM covers anything else.
         */
        enum class ReminderSchedule(var message: String) {
            ONCE("Once"),
            ALWAYS("Always"),
            CUSTOM("Custom")

        }

        /**
         * Whether a reminder is tied to arriving at or leaving a place.
         */
        enum class ReminderWhile(var message: String) {
            ARRIVING("Arriving"),
            LEAVING("Leaving")

        }
    }

    /**
     * Buddy-area labels: live location, past-tab alerts, audio messages, error states, the event
     * list, profile origin, cheers and location source.
     */
    object BuddyModule {
        /**
         * Four live location states, from SENT and RECEIVED to RESPONDED or FAILED.
         */
        enum class LiveLocationStatus(var message: String) {

            RECEIVED("Received"),
            FAILED("Failed"),
            RESPONDED("Responded"),
            SENT("Sent"),
        }

        /**
         * The two kinds of item in the past tab.
         */
        enum class PastTabAlertsType(var message: String) {

            PAST_TRIP("Past Trip"),
            CHECK_IN("Check In"),
        }

        /**
         * Where an audio message came from; AudioMessageTypeEnum below records whether it is audio
         * or text.
         */
        enum class AudioMessageSourceEnum(var message: String) {
            OTO_MESSAGE("Oto Message"),
            SPEED_ALERT("Speed Alert"),
            PHONE_USAGE_ALERT("Phone Usage Alert"),
        }

        enum class AudioMessageTypeEnum(var message: String) {
            AUDIO("Audio"),
            TEXT("Text"),
        }

        /**
         * NONE and ALL_DONE sit beside the error kinds. The NOT_ON_ANY_PLAN entries are split by
         * the user's own role and use the same three roles as
         * MembershipModule.CurrentMembershipTypeEnum: AddOn, Free and Purchaser.
         */
        enum class BuddyErrorType(var message: String) {
            NONE("None"),
            TEMP_ACCOUNT("Temp Account"),
            UNINSTALLED("Uninstalled"),
            ME_LOCATION_PERMISSION("Me Location Permission"),
            ALL_DONE("All Done"),
            DRIVING_ONLY_ACCESS("Driving Only Access"),
            GIVE_ACCESS_MAIN_PERMISSION("Give Access Main Permission"),
            GIVE_ACCESS_CUSTOM_PERMISSION("Give Access Custom Permission"),
            BUDDY_LIVE_LOCATION_UNREACHABLE("Buddy Unreachable for Live Location"),
            PHYSICAL_PERMISSION("Physical Permission"),
            LOCATION_PERMISSION("Location Permission"),
            PHYSICAL_AND_LOCATION_PERMISSION("Physical & Location Permission"),
            NOT_ON_ANY_PLAN_ME_ADDON("Not On Any Plan (Me as AddOn)"),
            NOT_ON_ANY_PLAN_ME_FREE("Not On Any Plan (Me as Free)"),
            NOT_ON_ANY_PLAN_ME_PURCHASER("Not On Any Plan (Me as Purchaser)"),
            GO_INVISIBLE("Go Invisible"),
            BUDDY_DATA_FAILURE("Buddy Data Failure"),
            DISMISS_DASHBOARD("Dismiss Dashboard"),
            /**
             * This entry and the next are separate constants with separate messages that differ
             * only by the word "For", so a text match on one never selects the other.
             */
            BUDDY_NOT_DRIVING_FOR_PAST_60_DAYS("Buddy Not Driving For Past 60 Days"),
            BUDDY_NOT_DRIVING_PAST_60_DAYS("Buddy Not Driving Past 60 Days"),
            BUDDY_NOT_DRIVING_AT_ALL("Buddy Not Driving At All"),
            DATA_UPLOAD_PERMISSION_OFF("Data Upload Permission Off"),
            DATA_UPLOAD_PERMISSION_RESTRICTED("Data Upload Permission Restricted"),
            /**
             * Permission-off entries are split by who turned them off (buddy or server) for
             * tracking, and by state (off, restricted, or off by server) for data upload.
             */
            DATA_UPLOAD_PERMISSION_OFF_BY_SERVER("Data Upload Permission Off By Server"),
            INSIGHT_PERMISSION_OFF("Insight Permission Off"),
            TRACKING_PERMISSION_OFF_BY_BUDDY("Tracking Permission Off By Buddy"),
            TRACKING_PERMISSION_OFF_BY_SERVER("Tracking Permission Off By Server"),
            IS_NO_INSIGHT_DATA("Is No Insight Data"),
        }

        /**
         * Some entries are split across several lines only for length; this has no effect. The
         * four CURRENT entries build their messages from "Viewed Buddy Trip", with "Live" in front
         * for the live ones and "Exit" at the end for the exit ones.
         */
        enum class BuddyEvents(var message: String, var isEnable:Boolean) {
            ACEABLE_COURSE_STATE("Aceable Course State", true),
            BUDDY_PROFILE_VIEWED("Buddy Profile Viewed", true),
            BUDDY_PROFILE_STATE("Buddy Profile State", true),
            CURRENT_TRIP_TAPPED(
                "Viewed Buddy Trip",
                true
            ),
            CURRENT_TRIP_EXIT(
                "Viewed Buddy Trip Exit",
                true
            ),
            CURRENT_LIVE_TRIP_TAPPED(
                "Live Viewed Buddy Trip",
                true
            ),
            CURRENT_LIVE_TRIP_EXIT(
                "Live Viewed Buddy Trip Exit",
                true
            ),
            LIVE_TRIP_VIEW_DISCONNECT("Live Trip View Disconnect", true),
            BUDDY_PAST_HISTORY_TAPPED("Buddy Past History Tapped", true),
            BUDDY_WDS_TAPPED("Buddy WDS Tapped", true),
            BUDDY_DRIVES_ALERTS_ENTERED("Buddy Drives Alerts Entered", true),
            BUDDY_DRIVES_ALERTS_EXIT("Buddy Drives Alerts Exit", true),
            CHEER_BUTTON_TAPPED("Cheer Button Tapped", true),
            CHEER_MESSAGE_SENT("Cheer Message Sent", true),
            NOTIFY_ME_TAPPED("Notify Me Tapped", true),
            DO_NOT_DISTURB_TAPPED("Do Not Disturb Tapped", true),
            PRIVACY_TAPPED("Privacy Tapped", true),
            GIVE_ACCESS_TAPPED("Give Access Tapped", true),
            LIVE_BUDDY_TRIP_MESSAGE_BUTTON_TAPPED(
                "Live Buddy Trip Message Button Tapped",
                true
            ),
            LIVE_BUDDY_TRIP_MESSAGE_SENT("Live Buddy Trip Message Sent", true),
            LIVE_BUDDY_TRIP_ETA_TAPPED("Live Buddy Trip ETA Tapped", true),
            LIVE_BUDDY_TRIP_ETA_SET("Live Buddy Trip ETA Set", true),
            LIVE_BUDDY_TRIP_NEARBY_NOTIFICATION_TAPPED(
                "Live Buddy Trip Nearby Notification Tapped",
                true
            ),
            LIVE_BUDDY_TRIP_NEARBY_NOTIFICATION_SET(
                "Live Buddy Trip Nearby Notification Set",
                true
            ),
            LIVE_BUDDY_TRIP_WEATHER_TAPPED("Live Buddy Trip Weather Tapped", true),
            BUDDY_TRIP_NOTIFICATION_SETTINGS_COMPLETED(
                "Buddy Trip Notification Settings Completed",
                true
            ),
            BUDDY_HIGH_SPEED_NOTIFICATION_SETTINGS_COMPLETED(
                "Buddy High Speed Notification Settings Completed",
                true
            ),
            BUDDY_PHONE_USAGE_NOTIFICATION_SETTINGS_COMPLETED(
                "Buddy Phone Usage Notification Settings Completed",
                true
            ),
            NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_VIEWED(
                "Notify My Places Notification Settings Viewed",
                true
            ),
            NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_COMPLETED(
                "Notify My Places Notification Settings Completed",
                true
            ),
            BUDDY_PLACE_NOTIFICATION_SETTINGS_VIEWED(
                "Buddy Place Notification Settings Viewed",
                true
            ),
            BUDDY_PLACE_NOTIFICATION_SETTINGS_COMPLETED(
                "Buddy Place Notification Settings Completed",
                true
            ),
            ADD_BUDDY_BUTTON_TAPPED("Add Buddy Button Tapped", true),
            BUDDY_ADDED("Buddy Added", true),
            EDIT_BUDDY_BUTTON_TAPPED("Edit Buddy Button Tapped", true),
            BUDDY_INFO_EDITED("Buddy Info Edited", true),
            BUDDY_DELETED("Buddy Deleted", true),
            APP_INBOX_TAPPED("App Inbox Tapped", true),
            BUDDY_INFO_TAPPED("Buddy Info Tapped", true),
            MAP_INFO_TAPPED("Map Info Tapped", true),
            LIVE_24X7_LOCATION_STATUS("24X7 Live Location Status", true),
            BUDDY_ACCESS_SETTINGS_EDITED("Buddy Access Settings Edited", true),
        }

        /**
         * Three places a buddy profile can be opened from.
         */
        enum class BuddyProfileEnum(var message: String) {
            MAP_BUDDY_LIST("Map Buddy List"),
            MARKER("Marker"),
            BUDDY_LIST_SCREEN("Buddy List Screen"),
        }

        /**
         * Where a cheer was sent from. Two entries are for the user's own items and two are for a
         * buddy's.
         */
        enum class CheerMessageSource(var message: String) {
            PAST_TRIP("Past Trip"),
            BUDDY_WDS("Buddy WDS"),
            MY_TRIP("My Trip"),
            MY_WDS("My WDS"),
        }

        /**
         * The PRE_DEFINED message is written with a hyphen, "Pre-Defined", and exact comparisons
         * must include it.
         */
        enum class CheerMessageType(var message: String) {
            PRE_DEFINED("Pre-Defined"),
            CUSTOM("Custom"),
        }

        /**
         * Three cheer kinds, each with a single-word message.
         */
        enum class CheerTypeEnum(var message: String) {
            CHEER("Cheer"),
            REFLECT("Reflect"),
            BRAG("Brag"),
        }

        /**
         * Whether live location was supplied by the app or by the server.
         */
        enum class LiveLocationSource(var message: String) {
            APP("App"),
            SERVER("Server"),
        }
    }

    /**
     * Check-in labels: the outcome of a check-in and the event list.
     */
    object CheckInModule {
        /**
         * Six outcomes. ALREADY_IN_CONNECTION_WITH_OUT_PERMISSION's message shortens to "W/O", and
         * NOTHING labels the case where no action was taken.
         */
        enum class CheckInAction(var message: String) {
            APP_LINK_SENT("App Link Sent"),
            ADD_CONNECTION("Add as a Connection"),
            ALREADY_IN_CONNECTION_WITH_OUT_PERMISSION("Already In Connection W/O Permission"),
            ALREADY_IN_CONNECTION("Already In Connection"),
            NOTHING("Nothing"),
            ETA_SENT_VIA_SMS("ETA Sent Via SMS")
        }

        /**
         * Covers plain check-in, requested check-in, and sharing live location and ETA, each from
         * entering its screen through to sending.
         */
        enum class CheckInEvents(var message: String, var isEnable: Boolean) {

            CHECK_IN_TAB_TAPPED("Check In Tab Tapped", true),
            CHECK_IN_TAPPED("Check In Tapped", true),
            ENTERED_IN_CHECK_IN_SCREEN("Entered In Check In Screen", true),
            CHECK_IN_USER_SELECTED("Check In User Selected", true),
            CHECK_IN_SUCCESSFULLY("Check In Successfully", true),
            REQUEST_CHECK_IN_TAPPED("Request Check In Tapped", true),
            ENTERED_IN_REQUEST_CHECK_IN_SCREEN("Entered In Request Check In Screen", true),
            CHECK_IN_REQUEST_SENT("Check In Request Sent", true),
            LIVE_LOCATION_AND_ETA_TAPPED("Live Location And ETA Tapped", true),
            ENTERED_IN_LIVE_LOCATION_AND_ETA_SCREEN("Entered In Live Location And ETA Screen", true),
            SHARE_MY_ETA_CONTACT_SELECTED("Share My ETA Contact Selected", true),
            SHARE_MY_ETA_CONTACT_REMOVED("Share My ETA Contact Removed", true),
            MY_ETA_AND_LOCATION_SENT("My ETA And Location Sent", true),
        }
    }

    /**
     * Labels shared across areas for how and from where a buddy is added.
     */
    object CommonModule {
        /**
         * Whether a buddy was typed in by hand or picked from contacts.
         */
        enum class BuddyAddFromUI(var message: String) {
            MANUALLY("Manually"),
            CONTACTS("Contacts"),
        }

        /**
         * The only enum here with two strings: value holds a digit code and message holds the
         * label. In the current order, value matches the ordinal (ONBOARDING is 0,
         * FAMILY_AND_FRIENDS is 2), but it is stored separately, so reordering the entries would
         * shift ordinals without changing value.
         */
        enum class BuddyAddSource(var value: String, var message: String) {
            ONBOARDING("0", "Onboarding"),
            MEMBERSHIP("1", "Membership"),
            FAMILY_AND_FRIENDS("2", "Family & Friends"),
        }
    }

    /**
     * Insight labels: the event list, family sources, calendar units, time ranges, whose data is
     * shown, streak kinds and WDS views.
     */
    object InsightModule {
        /**
         * Covers choosing whose insights are shown, streak, WDS and reports taps, export, the
         * family view, streak compare and calendar view changes.
         */
        enum class InsightEvents(var message: String, var isEnable: Boolean) {

                INSIGHTS_USER_SELECTED("Insights User Selected", true),
                STREAK_TAPPED("Streak Tapped", true),
                WDS_TAPPED("WDS Tapped", true),
                REPORTS_TAPPED("Reports Tapped", true),
                EXPORT_TRIPS_DATA_BUTTON_TAPPED("Export Trips Data Button Tapped", true),
                INSIGHTS_FAMILY_TAPPED("Insights Family Tapped", true),
                STREAK_COMPARE_TAPPED("Streak Compare Tapped", true),
                REPORTS_CALENDAR_VIEW_CHANGED("Reports Calendar View Changed", true)
        }

        /**
         * The family insight view an action came from; USER_LIST is the only entry that is not a
         * score category.
         */
        enum class InsightFamilySourceEnum(var message: String) {
            DRIVE_SCORE("Drive Score"),
            SPEEDING("Speeding"),
            PHONE_USE("Phone Use"),
            USER_LIST("User List")
        }

        /**
         * Three calendar units: minutes for time, and miles or kilometres for distance.
         */
        enum class ReportsCalendarViewChanges(var message: String) {
            MINUTES("Minutes"),
            MILES("Miles"),
            KMS("KMs")
        }

        /**
         * Messages are compact period codes, a count followed by D, M or Y. For example, "7D" is
         * seven days and "3M" is three months, matching the constant names.
         */
        enum class ResolutionEnum(var message: String) {
            SEVEN_DAY("7D"),
            ONE_MONTH("1M"),
            THREE_MONTH("3M"),
            SIX_MONTH("6M"),
            ONE_YEAR("1Y"),
        }

        /**
         * Whose data is selected: the user, a buddy, or the family.
         */
        enum class SelectionEnum(var message: String) {
            ME("Me"),
            BUDDY("Buddy"),
            FAMILY("Family"),
        }

        /**
         * Mixes kinds: SAFE and RISKY, CURRENT and LONGEST, plus LOCKED and LIST.
         */
        enum class StreakEnum(var message: String) {
            SAFE("Safe"),
            RISKY("Risky"),
            CURRENT("Current"),
            LONGEST("Longest"),
            LOCKED("Locked"),
            LIST("List"),
        }

        /**
         * The two WDS views: by resolution or as a list.
         */
        enum class WDSTypeEnum(var message: String) {
            RESOLUTION("Resolution"),
            LIST("List"),
        }
    }

    /**
     * Membership labels: cancel actions and sources, the user's role, the event list, paywall
     * sources, tap sources and store source.
     */
    object MembershipModule {
        /**
         * Seven actions: five buttons (KEEP_BENEFITS, CANCEL_ANYWAY, BACK, CANCEL, SUBMIT) plus
         * POSITIVE and NEGATIVE answers.
         */
        enum class CancelMembershipActionEnum(var message: String) {
            KEEP_BENEFITS("Keep Benefits"),
            CANCEL_ANYWAY("Cancel Anyway"),
            BACK("Back"),
            CANCEL("Cancel"),
            SUBMIT("Submit"),
            POSITIVE("Positive"),
            NEGATIVE("Negative"),
        }

        /**
         * DONT_MISS_OUT's message keeps the apostrophe, "Don't Miss Out", and any exact text
         * comparison has to include it.
         */
        enum class CancelMembershipSourceEnum(var message: String) {
        MANAGE_YOUR_PLAN("Manage Your Plan"),
        DONT_MISS_OUT("Don't Miss Out"),
        REASON_SELECTION("Reason Selection"),
        POPUP_TO_STORE("Popup To Store"),
        DELETE_ACCOUNT("Delete Account"),
        }

        /**
         * The user's role on a plan; BuddyModule.BuddyErrorType repeats these three roles inside
         * its NOT_ON_ANY_PLAN messages.
         */
        enum class CurrentMembershipTypeEnum(var message: String) {
            FREE("Free"),
            ADDON("AddOn"),
            PURCHASER("Purchaser"),
        }

        /**
         * BUDDY_ADDED, UPGRADE_BUTTON_TAPPED and MEMBER_LIMIT_REACHED carry the same messages as
         * the like-named entries in OnBoardingModule.OnBoardingEvents, so the label alone does not
         * show which area raised them.
         */
        enum class MembershipEvents(var message: String, var isEnable: Boolean) {
            MEMBERSHIP_TAPPED("Membership Tapped", true),
            CANCEL_MEMBERSHIP_TAPPED("Cancel Membership Tapped", true),
            MEMBERSHIP_SCREEN_VIEWED("Membership Screen Viewed", true),
            BUDDY_ADDED("Buddy Added", true),
            MEMBER_ADDED_TO_PLAN("Member Added To Plan", true),
            MEMBER_REMOVED_FROM_PLAN("Member Removed From Plan", true),
            UPGRADE_BUTTON_TAPPED("Upgrade Button Tapped", true),
            DOWNGRADE_BUTTON_TAPPED("Downgrade Button Tapped", true),
            REDEEM_CODE_TAPPED("Redeem Code Tapped", true),
            MEMBER_LIMIT_REACHED("Member Limit Reached", true),
            PAYWALL_CLOSE_BUTTON_TAPPED("Paywall Close Button Tapped", true),
            RESTORE_PURCHASE_BUTTON_TAPPED("Restore Purchase Button Tapped", true)
        }

        /**
         * MY_TRIP and BUDDY_TRIP have plural messages ("My Trips", "Buddy Trips") while their
         * names are singular. The source list covers screens, notifications, reminders, streaks
         * and onboarding.
         */
        enum class MembershipScreenSourceEnum(var message: String) {
            FAMILY_SCREEN("Family Screen"),
            MY_TRIP("My Trips"),
            MY_TRIP_DETAIL_SCREEN("My Trip Detail Screen"),
            MY_DRIVE_SCORE("My Drive Score"),
            BUDDY_TRIP("Buddy Trips"),
            BUDDY_TRIP_DETAIL_SCREEN("Buddy Trip Detail Screen"),
            BUDDY_TRIP_DETAIL_SCREEN_OTO_TELL("Buddy Trip Detail Screen Roadwise Tell"),
            BUDDY_DRIVE_SCORE("Buddy Drive Score"),
            BUDDY_NOTIFY_ME("Buddy Notify Me"),
            BUDDY_LIVE_TRIP_SCREEN("Buddy Live Trip Screen"),
            BUDDY_LIVE_STATIONARY_SCREEN("Buddy Live Stationary Screen"),
            BUDDY_LIVE_WHILE_DRIVING_SCREEN("Buddy Live While Driving Screen"),
            EMERGENCY_CRASH_RESPONSE("Emergency Crash Response"),
            SOS_BUTTON_SCREEN("SOS Button Screen"),
            SPEEDING_ALERTS("Speeding Alerts"),
            PHONE_USAGE("Phone Usage"),
            SPEEDING_ALERTS_NOTIFICATION("Speeding Alerts Notification"),
            SPEEDING_PHONE_USAGE_NOTIFICATION("Speeding Alerts And Phone Usage Notification"),
            PHONE_USAGE_NOTIFICATION("Phone Usage Notification"),
            TRIP_START_ALERTS_NOTIFICATION("Trip Start Alerts Notification"),
            TRIP_END_ALERTS_NOTIFICATION("Trip End Alerts Notification"),
            NEAR_BY_ALERTS_NOTIFICATION("Near By Alerts Notification"),
            LOCATION_REMINDER("Location Reminder"),
            CALENDAR_REMINDER("Calendar Reminder"),
            ADD_ON_PUSH("Add On Push"),
            MEMBERSHIP("Membership"),
            UPGRADE_PLAN("Upgrade Plan"),
            CROSS_PLATFORM("Cross Platform"),
            DYNAMIC_PAYWALL("Dynamic Paywall"),
            CUSTOM_FREE_TRIAL_END("Custom Free Trial End"),
            ONBOARDING("OnBoarding"),
            STREAK_BUDDY("Streak Buddy"),
            STREAK_ME("Streak Me")
        }

        /**
         * Five ways the membership screen can be reached, from a lock icon to navigation.
         */
        enum class MembershipTappedSourceEnum(var message: String) {
            LOCK_ICON("Lock Icon"),
            CAROUSEL("Carousel"),
            PROFILE("Profile"),
            NOTIFICATION("Notification"),
            NAVIGATION("Navigation")
        }

        /**
         * Where a purchase was made: in the app, on the web, or through a partner.
         */
        enum class StoreSourceEnum(var message: String) {
            APP("App"),
            WEB("Web"),
            ACEABLE("Aceable")
        }
    }

    /**
     * Each message here equals its constant's name, so name and message give the same text for
     * these entries. That holds only as long as both are kept the same by hand.
     */
    object NativeDisplayCommon {
        enum class FeatureExplorerDisplayType(var message: String) {
            NONE("NONE"),
            LIVE_LOCATION("LIVE_LOCATION"),
            DRIVES("DRIVES"),
            SPEEDING("SPEEDING"),
            HELP("HELP");

            companion object
        }

        /**
         * NONE plus six feature-specific reminder kinds.
         */
        enum class TrialEndReminderDisplayType(var message: String) {
            NONE("NONE"),
            SPEED("SPEED"),
            LIVE_LOCATION_ETA("LIVE_LOCATION_ETA"),
            DRIVING_INSIGHTS("DRIVING_INSIGHTS"),
            PLACE_NOTIFICATIONS("PLACE_NOTIFICATIONS"),
            ACCIDENT_DETECTION("ACCIDENT_DETECTION"),
            EMERGENCY_SERVICE("EMERGENCY_SERVICE");

            companion object
        }
    }

    /**
     * The five bottom navigation tabs. MY_TRIP_TAPPED's message is plural: "My Trips Tapped".
     */
    object NavigationModule {
        enum class NavigationEvents(var message: String, var isEnable: Boolean) {
            MY_TRIP_TAPPED("My Trips Tapped", true),
            INSIGHTS_TAPPED("Insights Tapped", true),
            ALERTS_TAPPED("Alerts Tapped", true),
            BUDDIES_TAPPED("Buddies Tapped", true),
            PROFILE_TAPPED("Profile Tapped", true)
        }
    }

    /**
     * Onboarding labels: account source, the event list, permission names, referral partner and
     * referral link state.
     */
    object OnBoardingModule {
        /**
         * OZ_APP and OZ_WEB carry messages beginning with "RW" rather than "OZ", so the label must
         * come from message.
         */
        enum class AccountSource(var message: String) {
            OZ_APP("RW App"),
            OZ_WEB("RW Web"),
            ACEABLE("Aceable"),
            ZUTOBI("Zutobi"),
        }

        /**
         * Covers the onboarding flow from account source through persona, family protection,
         * feature explorer, connections, plan joining, permissions and location screens, ending at
         * ONBOARDING_FINISHED.
         */
        enum class OnBoardingEvents(var message: String, var isEnable: Boolean) {
            USER_ACCOUNT_SOURCE_SCREEN("User Account Source Screen", true),
            REFERRAL_DISCOUNT_SCREEN("Referral Discount Screen", true),
            ENTERED_IN_PERSONA_SCREEN("Entered In Persona Screen", true),
            PERSONA_SELECTED("Persona Selected", true),
            ENTERED_IN_ALREADY_PERSONA_FOR_USER_SCREEN("Entered In Already Persona For User Screen", true),
            ALREADY_PERSONA_FOR_USER_BUTTON_TAPPED("Already Persona For User Button Tapped", true),
            ENTERED_IN_FAMILY_PROTECTION_SCREEN("Entered In Family Protection Screen", true),
            FAMILY_PROTECTION_SELECTED("Family Protection Selected", true),
            ENTERED_IN_FEATURE_EXPLORER("Entered In Feature Explorer", true),
            FEATURE_EXPLORER_PROCESS_STARTED("Feature Explorer Process Started", true),
            FEATURE_EXPLORER_VISITED("Feature Explorer Visited", true),
            ENTERED_IN_ADD_CONNECTION_SCREEN("Entered In Add Connection Screen", true),
            ADD_CONNECTION_TAPPED("Add Connection Tapped", true),
            BUDDY_ADDED("Buddy Added", true),
            ADD_CONNECTION_SKIPPED("Add Connection Skipped", true),
            ADD_CONNECTION_FINISHED("Add Connection Finished", true),
            ENTERED_IN_ADD_BUDDY_LATER_SCREEN("Entered In Add Buddy Later Screen", true),
            ADD_BUDDY_LATER_COMPLETED_BUTTON_TAPPED("Add Buddy Later Completed Button Tapped", true),
            ENTERED_IN_JOIN_ANOTHER_PLAN("Entered In Join Another Plan", true),
            EXPLORE_PLAN_TAPPED("Explore Plan Tapped", true),
            ASK_TO_JOIN_TAPPED("Ask To Join Tapped", true),
            CONTINUE_WITH_FREE_PLAN("Continue With Free Plan", true),
            ENTERED_IN_MANAGE_YOUR_PLAN("Entered In Manage Your Plan", true),
            UPGRADE_BUTTON_TAPPED("Upgrade Button Tapped", true),
            MEMBER_LIMIT_REACHED("Member Limit Reached", true),
            /**
             * Its message is identical to that of
             * PermissionModule.PermissionEvents.BATTERY_OPTIMIZATION_SETTING_CHANGED.
             */
            BATTERY_OPTIMIZATION_SETTING_CHANGED("Battery Optimization Settings Changed", true),
            /**
             * Its message is "Favorite Places Tapped", the same as
             * ProfileModule.ProfileEvents.FAVORITE_PLACES_TAPPED. The next entry's "Favorite Place
             * Added" equals ProfileEvents.FAVORITE_PLACE_ADDED, so these setup steps share their
             * label text with the profile events despite having different names.
             */
            FAVORITE_PLACE_SETUP_STARTED("Favorite Places Tapped", true),
            FAVORITE_PLACE_SETUP_COMPLETED("Favorite Place Added", true),
            ENTERED_IN_ROLE_AND_FAMILY_SETUP_COMPLETED_SCREEN("Entered In Role And Family Setup Completed Screen", true),
            ROLE_AND_FAMILY_SETUP_COMPLETED_BUTTON_TAPPED("Role And Family Setup Completed Button Tapped", true),
            ENTERED_IN_PERMISSION_SETUP_SCREEN("Entered In Permission Setup Screen", true),
            PERMISSION_SETUP_SCREEN_BUTTON_TAPPED("Permission Setup Button Tapped", true),
            PERMISSION_BUTTON_TAPPED("Permission Button Tapped", true),
            ENTERED_IN_ALWAYS_LOCATION_PERMISSION_SCREEN("Entered In Always Location Permission Screen", true),
            /**
             * The message leaves out "Always", unlike the constant name.
             */
            ALWAYS_LOCATION_PERMISSION_SCREEN_BUTTON_TAPPED("Location Permission Screen Button Tapped", true),
            ENTERED_IN_EXPLORE_OTOZEN_SCREEN("Entered In Explore Roadwise Screen", true),
            EXPLORE_OTOZEN_BUTTON_TAPPED("Explore Roadwise Button Tapped", true),
            ENTERED_IN_ONBOARDING_RESUME("Entered In Onboarding Resume", true),
            ONBOARDING_RESUME_BUTTON_TAPPED("Onboarding Resume Button Tapped", true),
            ENTERED_IN_INVITE_CONNECTION("Entered in Invite Connection", true),
            INVITE_BUTTON_TAPPED("Invite Button Tapped", true),
            EXIT_FROM_INVITE_CONNECTION("Exit From Invite Connection", true),
            ONBOARDING_FINISHED("Onboarding Finished", true)
        }

        /**
         * PHYSICAL_ACTIVITY's message is "Physical And Motion Fitness" and POST_NOTIFICATIONS's is
         * "Notification"; NOTHING labels the case where no permission applies.
         */
        enum class PermissionName(var message: String) {
            LOCATION("Location"),
            PHYSICAL_ACTIVITY("Physical And Motion Fitness"),
            BATTERY_OPTIMIZATION("Battery Optimization"),
            CONTACTS("Contacts"),
            POST_NOTIFICATIONS("Notification"),
            NOTHING("Nothing")
        }

        /**
         * The messages hold partner display names, which for the first entry differ from the
         * constant name.
         */
        enum class ReferralPartner(var message: String) {
            OTOZEN("Roadwise"),
            ACEABLE("Aceable"),
            INDIE_APP_SANTA("Indie App Santa"),
        }

        /**
         * Whether a referral link was valid or expired, or whether the user was already
         * registered.
         */
        enum class ReferralSource(var message: String) {
            VALID_LINK("Valid Link"),
            EXPIRED_LINK("Expired Link"),
            ALREADY_OZ_USER("Already RW User")
        }
    }

    object PermissionModule {
        /**
         * Four settings-change labels, each naming one setting and ending in "Changed".
         */
        enum class PermissionEvents(var message: String, var isEnable: Boolean) {
            LOCATION_ACCESS_SETTING_CHANGED("Location Access Settings Changed", true),
            BATTERY_OPTIMIZATION_SETTING_CHANGED("Battery Optimization Settings Changed", true),
            PHYSICAL_ACTIVITY_SETTING_CHANGED("Physical Activity Settings Changed", true),
            NOTIFICATION_SETTINGS_CHANGED("Notification Settings Changed", true)
        }
    }
}
