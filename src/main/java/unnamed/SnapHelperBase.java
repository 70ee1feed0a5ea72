/*
 * Base class for snapping RecyclerView content. It attaches itself as the view's fling listener,
 * owns a decelerating Scroller, and snaps the current view right after it is attached. Subclasses
 * decide which view to snap to, how far it is from its final place, and which adapter position a
 * fling should reach.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SnapHelperBase extends FlingHandler {
  public Scroller gravityScroller;
  public RecyclerView recyclerView;
  public final SnapScrollListener mScrollListener = new SnapScrollListener(this);

  /**
   * Returns null when the layout manager cannot provide scroll vectors, so no smooth scroller is
   * built in that case.
   */
  public RecyclerView.SmoothScroller createScroller(
          RecyclerView.LayoutManager layoutManager) {
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return null;
    }
    return new SwitchingSmoothScroller(this, this.recyclerView.getContext(), 3);
  }

  public abstract int[] calculateDistanceToFinalSnap(
          RecyclerView.LayoutManager layoutmanager, View targetview);

  public abstract View findSnapView(RecyclerView.LayoutManager layoutmanager);

  public abstract int findTargetSnapPosition(
          RecyclerView.LayoutManager layoutmanager, int velocityX, int velocityY);

  /**
   * Attaching the same view again does nothing. Otherwise the scroll listener and fling listener
   * are taken off the previous view first, and then they are placed on the new one. If the new
   * view already has a fling listener, this throws IllegalStateException. Passing null only
   * detaches.
   */
  public final void attachToRecyclerView(RecyclerView recyclerview){
    RecyclerView v0 = this.recyclerView;
    if(v0 == recyclerview) {
      return;
    }
    SnapScrollListener scrollListener = this.mScrollListener;
    if(v0 != null) {
      ArrayList onscrolllisteners = v0.D0;
      if(onscrolllisteners != null) {
        onscrolllisteners.remove(scrollListener);
      }
      this.recyclerView.setOnFlingListener(null);
    }
    this.recyclerView = recyclerview;
    if(recyclerview != null) {
      if(recyclerview.getOnFlingListener() != null) {
        throw new IllegalStateException("An instance of OnFlingListener already set.");
      } else {
        this.recyclerView.j(scrollListener);
        this.recyclerView.setOnFlingListener(this);
        // A new Scroller is built for each newly attached view from that view's context.
        this.gravityScroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
        this.snapToTargetExistingView();
      }
    }
  }

  /**
   * Returns early when there is no view, no layout manager or no snap view, or when both distances
   * are zero. Only a non-zero x or y distance is passed on to the view.
   */
  public final void snapToTargetExistingView() {
    RecyclerView recyclerview = this.recyclerView;
    RecyclerView.LayoutManager layoutManager;
    View snapView;
    if(recyclerview == null) {
      return;
    }
    layoutManager = recyclerview.getLayoutManager();
    if(layoutManager == null) {
      return;
    }
    snapView = findSnapView(layoutManager);
    if(snapView == null) {
      return;
    }
    int[] snapDistance = this.calculateDistanceToFinalSnap(layoutManager, snapView);
    if(snapDistance[0] == 0) {
      if(snapDistance[1] == 0) {
        return;
      }
    }
    this.recyclerView.j0(snapDistance[0], snapDistance[1]);
  }
}
