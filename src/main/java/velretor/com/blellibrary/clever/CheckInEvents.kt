package velretor.com.blellibrary.clever

/**
 * Check-in events, each with a label and an isEnable flag; every event here starts with the flag
 * set to true.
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
    /**
     * Both fields are var, so a label or flag changed at runtime is shared by every user of that
     * constant.
     */
    MY_ETA_AND_LOCATION_SENT("My ETA And Location Sent", true),
}
