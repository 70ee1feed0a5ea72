/*
 * Keeps a serializable per-placement record of how often a placement was shown and dismissed,
 * which screens, campaigns, audiences and A/B tests were seen with it, and when it was last
 * displayed. The companion functions either build a first record from an event or fold a later
 * event into an existing record. Both return a new immutable instance rather than changing the one
 * passed in. The caller passes the current date string, so every date written during one update is
 * the same value.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import io.fenteno.views.getCurrentDate
import kotlinx.serialization.Serializable

/**
 * When lastDisplayDate is not given, getCurrentDate() runs each time an instance is built. This
 * also applies when kotlinx.serialization decodes a payload that lacks the field.
 */
@Serializable
data class PLYPlacementEntity(
    val vendorId: String,
    val internalId: String,
    val displayCount: Int = 0,
    val dismissCount: Int = 0,
    val lastDisplayDate: String = getCurrentDate(),
    val lastConversionDate: String? = null,
    val audiences: List<String> = emptyList(),
    val abTests: List<PLYABTestEntity> = emptyList(),
    val screens: List<String> = emptyList(),
    val campaigns: List<String> = emptyList(),
) {

    companion object {

        /**
         * Builds the record as a first display: displayCount is 1 and dismissCount keeps its
         * default of 0. The event name is not checked. A missing placement id becomes an empty
         * string. Each optional presentation, campaign or audience id becomes a one-element list,
         * or an empty list when absent.
         */
        internal fun newPlacementEntityFromEvent(event: PLYEvent, currentDate: String): PLYPlacementEntity {
            val placementId: String = event.properties.placementId ?: ""
            val internalPlacementId: String = event.properties.internalPlacementId ?: ""
            val presentations: List<String> = event.properties.internalPresentationId?.let { listOf(it) } ?: listOf()
            val campaigns: List<String> = event.properties.internalCampaignId?.let { listOf(it) } ?: listOf()
            val audiences: List<String> = event.properties.internalAudienceId?.let { listOf(it) } ?: listOf()
            // An A/B test entry is created only when internalAbTestId is present. Its other three
            // ids fall back to empty strings.
            val abTests: List<PLYABTestEntity> = if (event.properties.internalAbTestId != null) {
                val abTestId: String = event.properties.abTestId ?: ""
                val internalAbTestId: String = event.properties.internalAbTestId ?: ""
                val abTestVariantId: String = event.properties.abTestVariantId ?: ""
                val internalAbTestVariantId: String = event.properties.internalAbTestVariantId ?: ""

                val abTest = PLYABTestEntity(abTestId, internalAbTestId, abTestVariantId, internalAbTestVariantId, currentDate)
                listOf(abTest)
            } else listOf()
            return PLYPlacementEntity(placementId, internalPlacementId, displayCount = 1, lastDisplayDate = currentDate, audiences = audiences, abTests = abTests, screens = presentations, campaigns = campaigns)
        }

        /**
         * Only two event names change the record. A close event only increments dismissCount and
         * leaves the dates and lists as they were. Any other name returns the same instance
         * unchanged.
         */
        internal fun updatedPlacementEntityFromEvent(placement: PLYPlacementEntity, event: PLYEvent, currentDate: String): PLYPlacementEntity {
            return when (event.name) {
                "PRESENTATION_VIEWED" -> {
                    var displayCount: Int = placement.displayCount + 1

                    // Each list grows only by ids it does not already hold. For example, screens
                    // [a] stays [a] for presentation a and becomes [a, b] for presentation b.
                    var screens: List<String> = placement.screens
                    event.properties.internalPresentationId?.let { newDisplayedPresentation ->
                        if (!placement.screens.contains(newDisplayedPresentation)) screens = placement.screens + newDisplayedPresentation
                    }
                    var campaigns: List<String> = placement.campaigns
                    event.properties.internalCampaignId?.let { newCampaignId ->
                        if (!placement.campaigns.contains(newCampaignId)) campaigns = placement.campaigns + newCampaignId
                    }
                    var audiences: List<String> = placement.audiences
                    event.properties.internalAudienceId?.let { newAudienceId ->
                        if (!placement.audiences.contains(newAudienceId)) audiences = placement.audiences + newAudienceId
                    }
                    // When updateABTest returns null, the existing A/B test list is kept.
                    val abTests = if (event.properties.internalAbTestId == null) placement.abTests
                    else PLYABTestEntity.updateABTest(placement.abTests, event, currentDate) ?: placement.abTests
                    placement.copy(
                        displayCount = displayCount,
                        lastDisplayDate = currentDate,
                        audiences = audiences,
                        abTests = abTests,
                        screens = screens,
                        campaigns = campaigns
                    )
                }
                "PRESENTATION_CLOSED" -> placement.copy(dismissCount = placement.dismissCount + 1)
                else -> placement
            }
        }
    }

}
