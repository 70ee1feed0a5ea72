package velretor.com.blellibrary.clever

/**
 * Possible outcomes of a check-in, each with a label; NOTHING is the entry for when no action
 * applies.
 */
enum class CheckInAction(var message: String) {
    APP_LINK_SENT("App Link Sent"),
    ADD_CONNECTION("Add as a Connection"),
    ALREADY_IN_CONNECTION_WITH_OUT_PERMISSION("Already In Connection W/O Permission"),
    ALREADY_IN_CONNECTION("Already In Connection"),
    NOTHING("Nothing"),
    ETA_SENT_VIA_SMS("ETA Sent Via SMS")
}
