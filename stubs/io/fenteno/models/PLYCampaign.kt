// Stand-in for the paywall SDK's campaign model (io.fenteno.models.PLYCampaign): dates and caps that PLYCampaignManager checks.
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PLYCampaign(
    @SerialName("public_id") val publicId: String,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("exposure_window") val exposureWindow: ExposureWindow? = null,
    @SerialName("frequency_cap") val frequencyCap: FrequencyCap? = null,
    @SerialName("impression_cap") val impressionCap: ImpressionCap? = null,
    val audiences: List<Audience> = emptyList(),
)
