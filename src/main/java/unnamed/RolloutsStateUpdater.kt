/*
 * Turns a rollouts state into RolloutEntry items and stores them in the shared rollouts list. When
 * that list changes, a snapshot is passed to a background executor. The list stays locked while it
 * is compared, updated and snapshotted, so concurrent calls cannot interleave those steps.
 */
package unnamed

import android.util.Log

class RolloutsStateUpdater(private val userMetadata: ActBuddiesListBinding) {

    fun updateRolloutsState(rolloutsState: Result2) {
        val rolloutList = rolloutsState.rolloutAssignments.map { assignment ->

            val rolloutId = assignment.rolloutId
            val parameterKey = assignment.parameterKey

            // Parameter values are cut to at most 256 characters
            val sanitizedParamVal = assignment.parameterValue.let {
                // A 300-character value keeps its first 256 characters, and a 256-character value
                // is left as it is.
                if (it.length <= 256)
                    it // length is valid
                else {
                    it.substring(
                        startIndex = 0,
                        endIndex = 256
                    )
                }
            }

            val variantId = assignment.variantId
            val templateVersion = assignment.templateVersion

            RolloutEntry(
                rolloutId = rolloutId,
                parameterKey = parameterKey,
                parameterValue = sanitizedParamVal,
                variantId = variantId,
                templateVersion = templateVersion
            )
        }

        synchronized(userMetadata.rolloutsList) {
            // Nothing is queued when the new entries match the stored ones.
            if (userMetadata.rolloutsList.updateIfChanged(rolloutList)) {
                // The snapshot is taken inside the lock, so it matches the list that was just
                // written.
                val keysAndValues = userMetadata.rolloutsList.snapshot()

                userMetadata.backgroundExecutor.b.a(
                    ChildrenDisplayRunnable(
                        14,
                        userMetadata,
                        keysAndValues
                    )
                )
            }
        }
        // Only the debug level check is made here; nothing is written to the log
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
