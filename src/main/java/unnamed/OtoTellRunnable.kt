/*
 * Runs one action on an ActNewOtoTell chosen by mode: fetching message status, saving messages, or
 * refreshing the empty state.
 */
package unnamed

import com.bellezo.app.activities.otomesssage.ActNewOtoTell

class OtoTellRunnable(
    val owner: ActNewOtoTell,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.fetchMessageStatus()
            1 -> {
                // Saves otoMessages as JSON under a key made from the buddy id, then refreshes the
                // adapter.
                StringUtils2.concat("OTO_MESSAGE_", owner.buddy?.userBuddyId)
                    .also { PrefsHelper.saveString(it, JsonParser().toJson(owner.otoMessages)) }
                owner.otoAdapter.notifyDataSetChanged()
            }
            // Modes 2 to 5 and any other value do the same thing.
            2 -> owner.updateEmptyState()
            3 -> owner.updateEmptyState()
            4 -> owner.updateEmptyState()
            5 -> owner.updateEmptyState()
            else -> owner.updateEmptyState()
        }
    }
}
