// Stand-in for the paywall SDK's A/B test record of a placement (io.fenteno.storage.userData.PLYABTestEntity).
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYABTestEntity(
    val vendorId: String,
    val internalId: String,
    val variantVendorId: String,
    val internalVariantId: String,
    val lastDisplayDate: String,
) {
    companion object {
        /** [abTests] with the event's test entered or brought up to date; null when the event names no test. */
        internal fun updateABTest(abTests: List<PLYABTestEntity>, event: PLYEvent, currentDate: String): List<PLYABTestEntity>? {
            val internalId = event.properties.internalAbTestId ?: return null
            val updated = PLYABTestEntity(
                vendorId = event.properties.abTestId ?: "",
                internalId = internalId,
                variantVendorId = event.properties.abTestVariantId ?: "",
                internalVariantId = event.properties.internalAbTestVariantId ?: "",
                lastDisplayDate = currentDate,
            )
            return abTests.filter { it.internalId != internalId } + updated
        }
    }
}
