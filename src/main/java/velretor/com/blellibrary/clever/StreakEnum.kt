package velretor.com.blellibrary.clever

/**
 * Streak views and states, each with a readable label.
 */
enum class StreakEnum(var message: String) {
    SAFE("Safe"),
    RISKY("Risky"),
    CURRENT("Current"),
    LONGEST("Longest"),
    LOCKED("Locked"),
    LIST("List"),
}
