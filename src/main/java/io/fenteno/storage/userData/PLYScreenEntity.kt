/*
 * Keeps per-presentation display and dismissal statistics as an immutable, serializable record
 * that is rebuilt from tracked events. The companion creates a record on the first event for a
 * presentation and returns an updated copy for each later event. Callers supply the current date
 * and session count, so these helpers read no clock themselves.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import io.fenteno.views.getCurrentDate
import kotlinx.serialization.Serializable

@Serializable
data class PLYScreenEntity(
    val vendorId: String,
    val internalId: String,
    val displayCount: Int = 0,
    val dismissCount: Int = 0,
    val firstDisplayDate: String = getCurrentDate(),
    val lastDisplayDate: String = getCurrentDate(),
    val firstDismissDate: String? = null,
    val lastDismissDate: String? = null,
    val lastSessionNumber: Int = 0,
    val convertedDates: List<String> = listOf(),
    val campaigns: List<String> = listOf()
) {

    companion object {
        /**
         * Builds the first record for a presentation, so it starts with one display and no
         * dismissals.
         */
        internal fun newScreenEntityFromEvent(
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYScreenEntity {
            // A missing presentation id falls back to an empty string rather than failing.
            val vendorId = event.properties.displayedPresentation ?: ""
            val internalId = event.properties.internalPresentationId ?: ""

            return PLYScreenEntity(
                vendorId = vendorId,
                internalId = internalId,
                displayCount = 1,
                dismissCount = 0,
                firstDisplayDate = currentDate,
                lastDisplayDate = currentDate,
                firstDismissDate = null,
                lastDismissDate = null,
                lastSessionNumber = appSessions,
                convertedDates = listOf(),
                campaigns = event.properties.internalCampaignId?.let { listOf(it) } ?: listOf()
            )
        }

        internal fun updatedScreenEntityFromEvent(
            screen: PLYScreenEntity,
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYScreenEntity {
            // Dispatches on the event name, and any other name returns the screen unchanged.
            when (event.name) {
                "PRESENTATION_VIEWED" -> {
                    // A campaign is appended only if new: with campaigns [a], event campaign a
                    // keeps [a] and b gives [a, b]. No campaign keeps the list.
                    return screen.copy(
                        displayCount = screen.displayCount + 1,
                        lastDisplayDate = currentDate,
                        lastSessionNumber = appSessions,
                        campaigns =
                        event.properties.internalCampaignId?.let { campaign ->
                            if (!screen.campaigns.contains(campaign)) screen.campaigns + campaign else null
                        } ?: screen.campaigns
                    )
                }
                "PRESENTATION_CLOSED" -> {
                    // firstDismissDate is set only on the first close, while display fields and
                    // the session number stay untouched.
                    return screen.copy(
                        dismissCount = screen.dismissCount + 1,
                        firstDismissDate = screen.firstDismissDate ?: currentDate,
                        lastDismissDate = currentDate
                    )
                }
                else -> return screen
            }
        }
    }
}
