/*
 * This runnable logs a Remote Config personalization assignment to analytics for the
 * "androidVersionUpdateInfo" key. Only type 13 does anything: target is the update handler whose
 * tracker supplies the analytics provider and the map of logged choices, and payload holds the
 * personalization metadata and configs. If any required piece is missing or empty, it returns
 * silently. Otherwise it records the choice id under the key and sends two events with origin
 * "fp".
 */
package unnamed

import android.os.Bundle
import com.google.firebase.inject.Provider

/**
 * Firebase Remote Config personalization logging (library internal: logs a personalization
 * assignment once per choice id), moved out of ContextMessageRunnable (type 13).
 */
class RemoteConfigPersonalizationTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Any type other than 13 falls through the when and does nothing.
     */
    override fun run() {
        when (type) {
            13 -> {
                val handler = target as ConfigUpdateHandler
                val configValueContainer = payload as ConfigValueContainer
                val tracker = handler.tracker
                // If the provider yields no analytics logger, nothing is logged and no choice is
                // recorded.
                val analytics = (tracker.analyticsProvider as Provider<Any?>).get() as AnalyticsLogger?
                if (analytics != null) {
                    val metadata = configValueContainer.personalizationMetadata
                    // Both the personalization metadata and the configs need at least one field,
                    // otherwise there is nothing to log.
                    if (metadata.fields.size >= 1) {
                        val configs = configValueContainer.configs
                        if (configs.fields.size >= 1) {
                            // Only this one key is read; other personalized keys in the metadata
                            // are ignored.
                            val choice = metadata.optObject("androidVersionUpdateInfo")
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId", "")
                                // An empty or absent choiceId skips logging entirely.
                                if (!choiceId.isEmpty()) {
                                    // Each choice id is logged only once.
                                    @Suppress("UNCHECKED_CAST")
                                    val loggedChoices = tracker.loggedChoices as MutableMap<Any?, Any?>
                                    // The check and the write happen under one lock, so two
                                    // concurrent runs with the same id cannot both log.
                                    synchronized(loggedChoices) {
                                        // The map keeps only the latest id for the key, so a
                                        // different id logs again and replaces it; a repeat of the
                                        // latest id stops here.
                                        if (choiceId == loggedChoices["androidVersionUpdateInfo"]) {
                                            return
                                        }
                                        loggedChoices["androidVersionUpdateInfo"] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", "androidVersionUpdateInfo")
                                    bundle.putString("arm_value", configs.optString("androidVersionUpdateInfo", ""))
                                    bundle.putString("personalization_id", choice.optString("personalizationId", ""))
                                    var armIndex = -1
                                    try {
                                        armIndex = choice.getInt("armIndex")
                                    } catch (e: Exception) {
                                        // A missing arm index is reported as -1.
                                    }
                                    bundle.putInt("arm_index", armIndex)
                                    bundle.putString("group", choice.optString("group", ""))
                                    val logger = analytics as AnalyticsLoggerImpl
                                    // The assignment event carries the arm key and value,
                                    // personalization id, arm index and group; a second "_fpc"
                                    // event then carries only the choice id as "_fpid".
                                    logger.logEvent("fp", "personalization_assignment", bundle)
                                    val fpcBundle = Bundle()
                                    fpcBundle.putString("_fpid", choiceId)
                                    logger.logEvent("fp", "_fpc", fpcBundle)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
