/*
 * Callback that takes a result through onResult and exposes a suspending await.
 */
package unnamed

interface ResultCallback8 {
    fun onResult(result: Any?)

    suspend fun await(): Any?
}
