package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Labels for what triggered an audio alert. The three SOS entries tell apart separate points in
 * the SOS flow.
 */
enum class PlayAudioAlertSource(var message: String) {
    SOS_API_SUCCESS("SOS API Success"),
    SOS_ALARM_CLOSED("SOS Alarm Closed"),
    SOS_ALARM_CONNECTED("SOS Alarm Connected"),
    LOCATION_REMINDER("Location Reminder"),
    CALENDAR_REMINDER("Calendar Reminder"),
    SPEEDING_ALERT("Speeding Alert"),
    /**
     * The label text carries a bracketed suffix that the constant name lacks. Only the message
     * string is sent.
     */
    AUDIO_MESSAGE("Audio Message (OtoTell)"),
}
