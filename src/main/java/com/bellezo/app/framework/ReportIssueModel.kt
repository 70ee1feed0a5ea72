/*
 * Models one issue a user reports, plus the catalogue of issue kinds to choose from. IssueType
 * entries each carry a display title, the SubIssueType choices offered under them (empty when
 * none) and an optional EmailTemplate whose subject and body are fixed text. SubIssueType.title
 * builds its label on each read, and adds the current speed unit for the two speed-difference
 * entries. The instance fields hold the chosen type and sub-type and plain email and source
 * strings; nothing here fills those strings from a template, so any placeholder substitution
 * happens elsewhere.
 */
package com.bellezo.app.framework

import com.bellezo.app.helper.Constant
import unnamed.AlternateNames
import unnamed.AppUtils
import java.io.Serializable

/**
 * Under Java serialization the two enum fields are written by constant name, so renaming or
 * removing an entry breaks reading data stored under the old name; the nested EmailTemplate is not
 * written because enums carry only their name.
 */
open class ReportIssueModel : Serializable {

    /**
     * Nullable, unlike description, so readers must handle both null and the empty default.
     */
    @AlternateNames("title")
    var title: String? = ""


    @AlternateNames("description")
    var description: String = ""


    /**
     * Starts false for every new instance; nothing in this class changes it.
     */
    @AlternateNames("isSelected")
    var isSelected: Boolean = false

    /**
     * Null until a category is chosen.
     */
    var issueType: IssueType? = null
    /**
     * Nothing here ties this to issueType, so a value outside issueType.subCategories can be
     * stored.
     */
    var subIssueType: SubIssueType? = null
    /**
     * The four email and source strings default to empty rather than null.
     */
    var emailTitle: String = ""
    var emailMessageBody: String = ""
    var source: String = ""

    /**
     * titleRes is the raw label text; for the two speed entries it is only the numeric range, and
     * title completes it.
     */
    enum class SubIssueType(val titleRes: String) {


        MINOR_SPEED_DIFFERENCE("1\u20135"),
        SIGNIFICANT_SPEED_DIFFERENCE("6+"),


        /**
         * NOT_DRIVING_RIDER is offered under IssueType.INCORRECT_PHONE_USAGE, together with the
         * rider, unlock and never-touched entries below.
         */
        NOT_DRIVING_RIDER("I wasn\u2019t driving; I was a rider."),

        I_AM_DRIVING("I wasn\u2019t riding; I was a driver."),
        RIDER_USED_PHONE("A rider used my phone \u2013 I was driving."),
        UNLOCKED_OR_MOVED_PHONE("I unlocked or moved my phone."),
        NEVER_TOUCHED_PHONE("I never touched or unlocked my phone."),


        /**
         * These four are the sub-choices of IssueType.FALSE_TRIP_RECORDING.
         */
        LOGGED_WHILE_CYCLING("Trip was logged while cycling"),
        LOGGED_WHILE_WALKING("Trip was logged while walking"),
        LOGGED_ON_TRAIN("Trip logged on a train"),
        LOGGED_BUT_STATIONARY("Trip logged, but I was stationary"),

        /**
         * This entry and the three below it are the sub-choices of
         * IssueType.ERRATIC_LOCATION_TRACKING.
         */
        MULTIPLE_SEGMENTS("Trip split into multiple segments"),

        STARTED_LATE_ENDED_EARLY("Trip started late or ended early"),
        ZIGZAGGED_OR_JUMPED("Trip path zigzagged or jumped"),
        PARTIAL_TRIP_RECORDED("Only part of the trip was recorded"),

        /**
         * These three, plus NOT_SURE_OTHER and OTHER, are the sub-choices of
         * IssueType.FALSE_CAR_CRASH_DETECTED.
         */
        BRAKING_HIGH_SPEED("Sudden braking at high speed"),
        POTHOLE_OR_SPEED_BREAKER("Hit a pothole or speed breaker"),
        PHONE_DROPPED("Phone dropped"),

        NOT_SURE_OTHER("Not sure"),

        /**
         * Shares its simple name with IssueType.OTHER, so code that refers to either must qualify
         * it with its enum.
         */
        OTHER("Other");

        /**
         * Not cached: every read calls AppUtils.getDistanceUnit again, and only the result's first
         * component is used.
         */
        val title: String
            get() {
                val distanceUnit = AppUtils.getDistanceUnit(
                    Constant.DistanceStandardEnum.MPH_KPH
                )
                // Only the two speed-difference entries are rewritten; every other entry goes to
                // the else branch.
                return when (this) {

                    MINOR_SPEED_DIFFERENCE -> {
                        // With titleRes "1–5" and a first component of "mph", this yields "1–5 mph
                        // difference (minor)"; the spaces are added explicitly around the unit.
                        titleRes+" "+distanceUnit.first+" difference (minor)"
                    }

                    // The same pattern gives "6+ mph difference (significant)" when first is
                    // "mph".
                    SIGNIFICANT_SPEED_DIFFERENCE -> {
                        titleRes+" "+distanceUnit.first+" difference (significant)"
                    }

                    else -> {
                        // For every other entry the title is identical to titleRes.
                        titleRes
                    }
                }
            }
    }

    /**
     * placeholders holds token names without braces; in body each token appears as {name}.
     * Subjects contain no tokens.
     */
    data class EmailTemplate(
        val subject: String,
        val body: String,
        val placeholders: List<String>
    )

    /**
     * The constructor defaults mean I_WAS_DRIVER_NOT_RIDER and I_WAS_RIDER_NOT_DRIVER have no
     * sub-choices and a null emailTemplate, so callers must handle null there.
     * INCORRECT_SPEED_LIMIT, CAR_CRASH_NOT_DETECTED and OTHER have a template but an empty
     * subCategories list. Declaration order sets ordinal and the order of values().
     */
    enum class IssueType(
        val title: String,
        val subCategories: List<SubIssueType> = emptyList(),
        val emailTemplate: EmailTemplate? = null
    ) {


        /**
         * Only this entry lists two placeholders, userName and roadName; every other template
         * lists only userName. The bodies of INCORRECT_DRIVING_SPEEDS, INCORRECT_PHONE_USAGE and
         * CAR_CRASH_NOT_DETECTED also contain {distanceUnit}, which their lists do not name. Body
         * lines start at column zero, so trimIndent removes no indentation, and the trailing
         * double spaces on some lines are kept.
         */
        INCORRECT_SPEED_LIMIT(
            title = "Incorrect Speed Limit",
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Speed Limit Update Request",
                body = """Hello {userName},

Thanks for informing us about the speed limit on {roadName}. 

We’ll verify your report and adjust our records if needed. You can expect an update within one business day.

Thanks again for helping us improve Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName", "roadName")
            )
        ),

        INCORRECT_DRIVING_SPEEDS(title = "Incorrect Driving Speeds",
            subCategories = listOf(
                SubIssueType.MINOR_SPEED_DIFFERENCE,
                SubIssueType.SIGNIFICANT_SPEED_DIFFERENCE
            ),
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Driving Speed Discrepancy Report",
                body = """Hello {userName},

Thank you for reporting a 6+ {distanceUnit} difference between your vehicle’s speed and the Roadwise reading. We’ll check your trip logs, and see what might be causing this discrepancy. Often, larger variations are due to GPS or phone hardware limitations, but we’ll confirm and follow up accordingly.

We’ll update you within one business day. If you have any new details, reply to this email, and we’ll include them in our review.

Thank you for helping us improve Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        I_WAS_DRIVER_NOT_RIDER("I Was The Driver, Not The Rider"),
        I_WAS_RIDER_NOT_DRIVER("I Was The Rider, Not The Driver"),


        FALSE_TRIP_RECORDING(
            title = "False Trip Recording",
            subCategories = listOf(
                SubIssueType.LOGGED_WHILE_CYCLING,
                SubIssueType.LOGGED_WHILE_WALKING,
                SubIssueType.LOGGED_ON_TRAIN,
                SubIssueType.LOGGED_BUT_STATIONARY
            ),
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Possible False Trip Recording",
                body = """Hello {userName},

Thank you for letting us know about a trip that may have been recorded incorrectly. We’ll review your trip logs to see what might have caused this and follow up within one business day.

If you have new or updated information, simply reply to this email, and we’ll include it in our investigation. Thanks again for helping us improve Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        ERRATIC_LOCATION_TRACKING(
            title = "Erratic Location Tracking",
            subCategories = listOf(
                SubIssueType.MULTIPLE_SEGMENTS,
                SubIssueType.STARTED_LATE_ENDED_EARLY,
                SubIssueType.ZIGZAGGED_OR_JUMPED,
                SubIssueType.PARTIAL_TRIP_RECORDED
            ),
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Erratic Location Tracking",
                body = """Hello {userName},

Thank you for reporting an issue with your trip’s location data. We’ll review your trip logs to find out what might have caused this and follow up within one business day.

If you have new or updated information, simply reply to this email and we’ll add it to our investigation. We appreciate your help in improving Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        INCORRECT_PHONE_USAGE(
            title = "Incorrect Phone Usage",
            subCategories = listOf(
                SubIssueType.NOT_DRIVING_RIDER,
                SubIssueType.RIDER_USED_PHONE,
                SubIssueType.UNLOCKED_OR_MOVED_PHONE,
                SubIssueType.NEVER_TOUCHED_PHONE
            ),
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Possible Incorrect Phone Usage",
                body = """Hello {userName},

Thank you for alerting us about a possible incorrect phone usage event. We’ll review the logs to see what might have triggered it and follow up within one business day. If you have more details or questions, reply to this email, and we’ll include your input in our investigation.

Here’s how Roadwise detects phone usage:  
(1) Vehicle speed exceeds 10 {distanceUnit}  
(2) The app is set to Driver Mode  
(3) Physical interaction with the device occurs (for example, lifting and unlocking the phone, moving it while unlocked, or unlocking it even if it’s in a holder)  

We appreciate your patience while we look into this and work to improve the accuracy of our service.

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        CAR_CRASH_NOT_DETECTED(
            title = "Car Crash Not Detected",
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Crash Not Detected",
                body = """Hello {userName},

We’re sorry your crash alert didn’t trigger. We hope everyone is safe and okay. We’ll review your trip logs to see why a crash notification wasn’t sent and follow up within one business day.

For reference, Roadwise generally detects crashes if:
1. Speed is 25+ {distanceUnit} for 30+ seconds before impact
2. The vehicle comes to a complete stop after impact
3. ‘Always’ location access is granted on your phone
4. A strong cellular connection is available

If you have any new details or questions, simply reply to this email and we’ll include it in our review. Thank you for helping us improve Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        FALSE_CAR_CRASH_DETECTED(
            title = "False Car Crash Detected",
            subCategories = listOf(
                SubIssueType.BRAKING_HIGH_SPEED,
                SubIssueType.POTHOLE_OR_SPEED_BREAKER,
                SubIssueType.PHONE_DROPPED,
                SubIssueType.NOT_SURE_OTHER,
                SubIssueType.OTHER
            ),
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Possible False Crash Alert",
                body = """Hello {userName},

Thank you for reporting a possible false car crash alert. We’ll examine your trip logs to see what may have triggered the alert. We’ll follow up within one business day.

If you have any extra details or questions, please reply to this email, and we’ll include them in our review. We appreciate your help in improving Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        ),

        OTHER(
            title = "Other",
            emailTemplate = EmailTemplate(
                subject = "Roadwise: Issue Reported",
                body = """Hello {userName},

Thanks for letting us know about your issue. We’ll review the details you shared and follow up within one business day. If you have more to add, simply reply to this email, and we’ll include it in our investigation.

Thank you for helping us improve Roadwise!

Best regards,  
Sam  
Roadwise Support Team""".trimIndent(),
                placeholders = listOf("userName")
            )
        );
    }

}
