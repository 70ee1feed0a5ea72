package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the inbox pager, one fragment per tab, in tab order.
 */
class InboxPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val pages = ArrayList<Fragment>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
