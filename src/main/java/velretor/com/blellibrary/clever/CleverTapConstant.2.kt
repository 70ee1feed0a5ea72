package velretor.com.blellibrary.clever

/**
 * Nested objects only group the enums, so the same constant name can live in two types.
 * CRASH_DETECTED is both a SOS card event and a report issue source, and TEST is both a cancel
 * type and a SOS type. Qualify these names when comparing or importing them.
 */
object CleverTapConstant {

    object RegistrationModule {

        /**
         * message and isEnable are var on enum singletons. Assigning either one changes it for
         * every reader in the process until restart. The flag is not reset by anything shown here.
         */
        enum class RegistrationEvents(var message: String, var isEnable: Boolean) {

            /**
             * Every registration event starts enabled. Adding a constant requires both arguments,
             * because neither parameter has a default.
             */
            ENTERED_IN_SPLASH_SCREEN("Entered In Splash Screen", true),
            EXIT_FROM_SPLASH_SCREEN("Exit From Splash Screen", true),
            ENTERED_IN_GET_STARTED_SCREEN("Entered In Get Started Screen", true),
            GET_STARTED_BUTTON_TAPPED("Get Started Button Tapped", true),
            ENTERED_IN_LOGIN_SCREEN("Entered In LogIn Screen", true),
            PHONE_NUMBER_ENTERING("Started Entering Number", true),
            PHONE_NUMBER_SEND_BUTTON_TAPPED("Phone Number Send Button Tapped", true),
            PHONE_NUMBER_SUBMITTED("Phone Number Submitted", true),
            PHONE_NUMBER_CORRECTED("Phone Number Corrected", true),
            ENTERED_IN_VERIFICATION_CODE_SCREEN("Entered In Verification Code screen", true),
            VERIFICATION_CODE_ENTERING("Started Entering OTP", true),
            VERIFICATION_CODE_SEND_BUTTON_TAPPED("Verification Code Send Button Tapped", true),
            VERIFICATION_CODE_ERROR("Verification Code Error", true),
            VERIFICATION_CODE_VERIFIED("Verification Code Verified", true),
            NEW_CODE_REQUESTED("New Code Requested", true),
            PERSONAL_INFO_ADDED("Personal Info Added", true)

        }
    }

    object SOSCardModule {

        /**
         * message is separate from the constant name. Renaming a constant keeps its string, and
         * editing a string keeps the constant. Code that looks constants up by name and code that
         * matches on message can therefore disagree.
         */
        enum class APIType(var message: String) {

            NOONLIGHT("NoonLight"),
            OTOZEN("OtoZen")
        }

        /**
         * NOTHING is a real constant, not null. Code checking for "no status" has to compare
         * against it explicitly.
         */
        enum class NoonLightStatus(var message: String) {
            NOTHING("Nothing"),
            CREATED("Created"),
            CONTACTED("Contacted"),
            CANCELLED("Cancelled"),
            CLOSED("Closed")
        }

        enum class SOSCancelType(var message: String) {
            USER("User"),
            TEST("Test"),
            RELAUNCH("Relaunch"),
            API_FAIL_TIMEOUT("API Fail TimeOut"),
            EXPIRY("Expiry"),
            NOONLIGHT_AGENT("NoonLight Agent")
        }

        /**
         * Declaration order sets ordinal and the order of values(). Inserting or reordering
         * constants shifts both for every later entry.
         */
        enum class SOSCardEvents(var message: String, var isEnable : Boolean) {

            EMERGENCY_DISPATCH_BUTTON_TAPPED("Emergency Dispatch Button Tapped", true),
            EMERGENCY_DISPATCH_TOGGLE_EDITED("Emergency Dispatch Toggle Edited", true),
            SOS_BUTTON_TOGGLE_EDITED("SOS Button Toggle Edited", true),
            /**
             * The message here differs from the constant name: SOS_BUTTON_TAPPED yields "SOS Flow
             * Button Tapped". Any match on the string must use the message.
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
             * The constant is spelled ALAM, but its message reads "Noonlight Alarm Status". Look
             * it up by the constant as spelled.
             */
            NOONLIGHT_ALAM_STATUS("Noonlight Alarm Status", true),
            SOS_SHOW_SOS_DIALOG_BUDDY("Show SOS Dialog To Buddy", true),
            VIEW_SOS_LOCATION_BUTTON_TAPPED("View SOS Location Button Tapped", true),
            SHARE_SOS_LOCATION_BUTTON_TAPPED("Share SOS Location Button Tapped", true),

            ADD_SOS_CONTACT_TAPPED("Add SOS Contact Tapped", true),
            VIEW_SOS_CONTACT_TAPPED("View SOS Contact Tapped", true),
            ADD_SOS_CONTACT_STATUS("Add SOS Contact Status", true)
        }

        enum class SOSContactSource(var message: String) {
            EMERGENCY_SCREEN("Emergency Screen"),
            MEMBERSHIP_SCREEN("Membership Screen"),
            SAFETY_SCREEN("Safety Screen")
        }

        enum class SOSSwipeCancel(var message: String) {

            BACK_BUTTON("Back Button"),
            SWIPE_TO_CANCEL_BUTTON("Swipe To Cancel Button")

        }

        /**
         * NOTHING is an explicit value of this type, separate from null. TEST and TEST_AND_DEBUG
         * are two distinct constants.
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

    object TripModule {

        enum class DirectionOrExploreNearBy(var message: String) {
            DIRECTION("Direction"),
            EXPLORE_NEAR_BY("Explore Near By")
        }

        enum class MapNavigationEnum(var message: String) {
            MY_TRIPS("My Trips"),
            PAST_TRIPS("Past Trips"),
            FAVORITE_PLACES("Favorite Places"),
            PARKING("Parking"),
            BUDDY_LIVE_TRIP ("Buddy Live Trip"),
            BUDDY_MARKER_SOS("Buddy Marker SOS"),
            BUDDY_EXPIRED_SOS("Buddy Expired SOS")
        }

        enum class MapSource(var message: String) {
            GOOGLE_MAP("Google Map"),
            WAZE("Waze"),
            NO_MAP("No Map")
        }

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
         * SR and SD use their own names as their messages. No longer form is given here.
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
         * The trailing comma after the last constant is legal Kotlin. Adding an entry after it
         * needs no comma change.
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
            /**
             * This is the last declared event, so it has the highest ordinal in this type.
             */
            REPORT_TRIP_ISSUE_STATUS("Report Trip Issue Status", true),
        }
    }

    object UserModule {

        /**
         * Each constant's message is a spaced, capitalised form of its name. For example,
         * WITH_OUT_OTP becomes "With Out Otp".
         */
        enum class AppLaunchSource(var message: String) {
            WITH_OTP("With Otp"),
            WITH_OUT_OTP("With Out Otp"),
            IN_VEHICLE("In Vehicle"),
            LOCATION("Location"),
            GEO_FENCE("Geo Fence"),
            NOTIFICATION("Notification")
        }
    }
}
