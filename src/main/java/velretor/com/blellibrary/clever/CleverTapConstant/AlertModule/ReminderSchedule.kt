package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Labels for how often a reminder repeats. CUSTOM stands for any schedule other than once or
 * always.
 */
enum class ReminderSchedule(var message: String) {
    ONCE("Once"),
    ALWAYS("Always"),
    CUSTOM("Custom")

}
