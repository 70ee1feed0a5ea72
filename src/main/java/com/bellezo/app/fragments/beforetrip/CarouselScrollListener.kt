/*
 * When a carousel scroll comes to rest, stores the position of the first fully visible item as the
 * fragment's current index and refreshes its call-to-action text for that index.
 */
package com.bellezo.app.fragments.beforetrip

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerScrollListener

class CarouselScrollListener(val fragment: FragCarouselBottom) : RecyclerScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val centerView =
                layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            // A null view maps to -1, and -1 leaves both the index and the text unchanged.
            val centerPosition = if(centerView == null)-1 else layoutManager.getPosition(centerView)
            if (centerPosition != -1) {
                fragment.currentIndex = centerPosition
                fragment.carouselType?.type
                fragment.setCtaText(fragment.currentIndex)
            }
        }
    }
}
