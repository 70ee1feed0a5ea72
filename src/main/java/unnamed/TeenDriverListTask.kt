/*
 * For type 6, copies a loaded teen driver list into the Insights fragment's full and filtered
 * driver lists. If no driver is selected yet, it selects the first one, and it then reloads the
 * insights.
 */
package unnamed

import com.bellezo.app.framework.TeenDriverModel

/**
 * Fills the Insights "Me" driver lists from a loaded teen driver list, moved out of
 * ContextMessageRunnable (type 6; nothing builds that type in this build).
 */
class TeenDriverListTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        // Any type other than 6 does nothing.
        when (type) {
            6 -> {
                val observer = target as LicensingLogsActionHandler
                val fragInsightsMe = observer.insightsFragment
                @Suppress("UNCHECKED_CAST")
                val list = payload as List<TeenDriverModel>
                // An empty list leaves both driver lists as they were, and only clears the
                // selection label and its tag.
                if (!list.isEmpty()) {
                    val drivers = fragInsightsMe.itemList
                    drivers.clear()
                    drivers.addAll(list)
                    val filteredDrivers = fragInsightsMe.filteredDrivers
                    filteredDrivers.clear()
                    filteredDrivers.addAll(list)
                    // The tag holds the selected TeenDriverModel. A tag that is already set is
                    // kept, even if that driver is missing from the new list.
                    if (fragInsightsMe.binding.selectedDriverText.getTag() == null) {
                        val teenDriverModel = list[0]
                        fragInsightsMe.binding.selectedDriverText.setTag(teenDriverModel)
                        fragInsightsMe.binding.selectedDriverText.setText(AppUtils.formatName(teenDriverModel.name))
                    }
                } else {
                    fragInsightsMe.binding.selectedDriverText.setTag(null)
                    fragInsightsMe.binding.selectedDriverText.setText("")
                }
                // This runs after both branches, passing the fragment's own isInitialLoad flag.
                fragInsightsMe.loadInsights(fragInsightsMe.isInitialLoad)
            }
        }
    }
}
