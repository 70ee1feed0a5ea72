package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2's page callback of its FragmentStateAdapter (the library's own copy runs inside the
 * adapter); moved out of CallbackDispatcher5, kind 2. The target is a FragmentStateHolder.
 */
class FragmentPageLifecycleCallback(
    val target: Any
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        (this.target as FragmentStateHolder).updateSelectedPage(
            false
        )
    }

    override fun onPageSelected(position: Int) {
        (this.target as FragmentStateHolder).updateSelectedPage(
            false
        )
    }
}
