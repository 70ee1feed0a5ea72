/*
 * Wraps a campaign's frequency-limit entries as CampaignLimit objects and asks limitsMatcher
 * whether the campaign matches them. The function returns the negated answer.
 */
package unnamed

import org.json.JSONArray

/**
 * CleverTap in-app campaign frequency-limit check (library internal; the library's own copy runs
 * inside its jar). Moved out of DispatchFunction kind 0.
 */
class InAppLimitsCheckFunction(
    val owner: Any
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val limitJson = first as AppLifecycleListener
        val campaignId = second as String
        val inAppManager = owner as com.clevertap.android.sdk.inapp.a

        // A campaign with no frequencyLimits array is checked against an empty list instead of
        // failing.
        var limits: JSONArray? = limitJson.optArray("frequencyLimits")
        if (limits == null) {
            limits = JSONArray()
        }
        val data: MutableList<AppLifecycleListener> = ArrayList<AppLifecycleListener>()
        for (i in 0..<limits.values.size) {
            val item = limits.valueAt(i)
            // Entries that are not AppLifecycleListener objects are skipped, so they never become
            // limits.
            if (item is AppLifecycleListener) {
                data.add(item)
            }
        }
        val data1: MutableList<CampaignLimit> = ArrayList<CampaignLimit>(data.size)
        for (limitObject in data) {
            data1.add(CampaignLimit(limitObject))
        }
        val listOfLimitAdapter = data1.toList()
        return !inAppManager.i.limitsMatcher.matchesLimits(campaignId, listOfLimitAdapter)
    }
}
