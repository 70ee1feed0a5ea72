/*
 * Shares one SessionKey named session_id; @JvmField makes it a static field for Java callers.
 */
package unnamed

object SessionKeys {

    @JvmField
    val sessionIdKey: SessionKey = SessionKey("session_id")
}
