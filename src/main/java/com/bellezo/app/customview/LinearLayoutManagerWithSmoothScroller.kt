/*
 * LinearLayoutManager that swaps the default smooth scroll for a SwitchingSmoothScroller; it
 * passes no context and never reverses the layout.
 */
package com.bellezo.app.customview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SwitchingSmoothScroller

class LinearLayoutManagerWithSmoothScroller(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller =
            SwitchingSmoothScroller(this, recyclerView.getContext(), 1)
        // The target is set before startSmoothScroll, which begins moving toward it.
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)

    }

}
