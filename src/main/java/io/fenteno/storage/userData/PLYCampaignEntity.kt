/*
 * Keeps one campaign's display history as a serializable record: display count, first and last
 * display dates, last app session number and the placements where it appeared. The companion
 * builds the first record from a display event, then derives each later record by copying the
 * stored one with values from the newer event.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYCampaignEntity(
    val vendorId: String,
    val internalCampaignId: String,
    val displayCount: Int = 0,
    val firstDisplayDate: String? = null,
    val lastDisplayDate: String? = null,
    val lastSessionNumber: Int = 0,
    val placements: List<String> = emptyList(),
) {

    companion object {
        internal fun newCampaignEntityFromEvent(
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYCampaignEntity {
            // Missing campaign ids become empty strings, and a null placement yields an empty
            // placement list.
            return PLYCampaignEntity(
                vendorId = event.properties.campaignId ?: "",
                internalCampaignId = event.properties.internalCampaignId ?: "",
                displayCount = 1,
                firstDisplayDate = currentDate,
                lastDisplayDate = currentDate,
                lastSessionNumber = appSessions,
                placements = event.properties.placementId?.let { listOf(it) } ?: emptyList()
            )
        }

        /**
         * Keeps vendorId, internalCampaignId and firstDisplayDate from the stored record, so only
         * the count, last date, session and placements change.
         */
        internal fun updatedCampaignEntityFromEvent(
            campaign: PLYCampaignEntity,
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYCampaignEntity {
            val displayCount = campaign.displayCount + 1
            // Only a placement not yet recorded is appended
            val placementId = event.properties.placementId
                ?.takeIf { !campaign.placements.contains(it) }
            // For example, placements [a] with event placement b give [a, b], while a repeated a
            // or a null placement leaves [a].
            val placements = placementId?.let {
                campaign.placements + placementId
            } ?: campaign.placements

            return campaign.copy(
                displayCount = displayCount,
                lastDisplayDate = currentDate,
                lastSessionNumber = appSessions,
                placements = placements
            )
        }
    }
}
