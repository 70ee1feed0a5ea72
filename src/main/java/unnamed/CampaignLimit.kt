/*
 * Reads a campaign limit's type, limit and frequency once at construction; the getters only return
 * those stored values.
 */
package unnamed

import com.clevertap.android.sdk.inapp.evaluation.LimitType

class CampaignLimit(limitJSON: FailureLogEntry) {
    private val limit: Int
    private val limitType: LimitType?
    private val frequency: Int

    init {
        val type = limitJSON.optString("type", "")
        // A missing or unknown type falls back to LimitType.Ever, so this field is never null.
        this.limitType = LimitType.values().firstOrNull { it.type == type } ?: LimitType.Ever
        this.limit = limitJSON.optInt("limit")
        this.frequency = limitJSON.optInt("frequency")
    }

    fun getLimitType(): LimitType? = this.limitType

    fun getLimit(): Int = this.limit

    fun getFrequency(): Int = this.frequency
}
