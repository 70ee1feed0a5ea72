// Stand-in for the paywall SDK's analytics events (io.fenteno.ext.PLYEvent): a name and the ids of the presentation it concerns.
package io.fenteno.ext

sealed class PLYEvent(val name: String, val properties: PLYEventProperties = PLYEventProperties()) {
    object AppStarted : PLYEvent("APP_STARTED")
    class PresentationViewed(properties: PLYEventProperties) : PLYEvent("PRESENTATION_VIEWED", properties)
    class PresentationClosed(properties: PLYEventProperties) : PLYEvent("PRESENTATION_CLOSED", properties)
}

data class PLYEventProperties(
    val displayedPresentation: String? = null,
    val internalPresentationId: String? = null,
    val placementId: String? = null,
    val internalPlacementId: String? = null,
    val campaignId: String? = null,
    val internalCampaignId: String? = null,
    val audienceId: String? = null,
    val internalAudienceId: String? = null,
    val abTestId: String? = null,
    val internalAbTestId: String? = null,
    val abTestVariantId: String? = null,
    val internalAbTestVariantId: String? = null,
)
