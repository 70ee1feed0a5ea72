package com.bellezo.app.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ContextSmoothScroller;
import unnamed.PositionSmoothScroller;

/**
 * Horizontal layout manager whose smooth scrolls use ContextSmoothScroller in place of the default
 * scroller.
 */
public class SlowLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerState, int position) {
        PositionSmoothScroller linearSmoothScroller = new ContextSmoothScroller(recyclerView.getContext(), 0);
        linearSmoothScroller.targetPosition = position;
        this.startSmoothScroll(linearSmoothScroller);
    }

    protected SlowLinearLayoutManager() {
        // 0 is LinearLayoutManager.HORIZONTAL.
        super(0);
    }
}
