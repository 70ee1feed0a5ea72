/*
 * Shared default day values, 7 and 20, exposed as a static field to Java callers.
 */
package unnamed

object ReminderDefaults {
    @JvmField
    val DEFAULT_DAYS = setOf(7, 20)
}
