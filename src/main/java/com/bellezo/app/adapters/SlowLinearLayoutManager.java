/*
 * LinearLayoutManager fixed to horizontal, non-reversed layout, whose smoothScrollToPosition
 * builds and starts a new LinearSmoothScroller aimed at the requested position on every call.
 */
package com.bellezo.app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager whose smooth scrolls start a LinearSmoothScroller of their own.
 */
public class SlowLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerState, int position) {
        // A new scroller each call, because one scroller is bound to a single target position.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        this.startSmoothScroll(linearSmoothScroller);
    }

    protected SlowLinearLayoutManager(Context context) {
        // false means items are laid out in normal, not reversed, order.
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
