package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Pairs the trips list with its sticky header decoration, for header taps handed to callback.
 * Written from its caller (TripListFragment), which creates it without attaching it to the list.
 */
class StickyHeaderHelper(@JvmField val recyclerView: RecyclerView, @JvmField val decoration: CarouselItemDecoration) {

    @JvmField
    var callback: Any? = null
}
