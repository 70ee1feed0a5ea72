package unnamed

/**
 * Event and parameter names the safety tab logs through BaseFragment.logEvent.
 */
object FlurryEvents {
    const val Event_Safety_Low_Battery_Alert = "Event_Safety_Low_Battery_Alert"
    const val Event_Safety_Low_Battery_Alert_Info = "Event_Safety_Low_Battery_Alert_Info"

    object FlurryTrip {
        const val PARAM_ALERT = "alert"
        const val ON = "on"
        const val OFF = "off"
    }
}
