package unnamed

/**
 * What the SOS button reports to its screen: an alert to send, or the alert flow to cancel.
 */
interface SosButtonCallback : SosActivityHolder {
    fun SOSAlert(alert: String)
    fun cancelAlert()
}
