package unnamed

import com.bellezo.app.activities.inbox.ActAppInbox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of the inbox pager (kind 1): each tab takes its title from the screen's
 * tabTitleIds, in page order.
 */
class OtoMessageHolder(private val owner: Any, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = owner as ActAppInbox
        tab.setText(activity.tabTitleIds[position])
    }
}
