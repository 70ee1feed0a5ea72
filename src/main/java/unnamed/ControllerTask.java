/*
 * Runs one deferred step on a ControlsLayoutManager, chosen by kind. The steps are: a general
 * update, switching views between minimal and full mode, redistributing controls between the basic
 * and extra containers to fit the available width, starting hide animations, and setting the UX
 * state. The manager's fields are read and changed directly, so each step sees whatever state the
 * manager holds when the runnable executes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.bellezo.app.R;

import java.util.ArrayList;

public final class ControllerTask implements Runnable {
    public final int kind;
    public final ControlsLayoutManager controller;

    public ControllerTask(ControlsLayoutManager manager, int kind) {
        this.kind = kind;
        this.controller = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.update();
                return;
            case 1:
                ControlsLayoutManager manager = this.controller;
                // Visibility values are View constants: 0 visible, 4 invisible, 8 gone. Center
                // controls are shown only in minimal mode.
                if (manager.centerControls != null) {
                    manager.centerControls.setVisibility(manager.minimalMode ? 0 : 4);
                }
                if (manager.timeBar != null) {
                    // In minimal mode the time bar's bottom margin becomes 0; otherwise it uses
                    // the styled progress margin dimension.
                    int dimensionPixelSize = manager.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) manager.timeBar.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = manager.minimalMode ? 0 : dimensionPixelSize;
                        manager.timeBar.setLayoutParams(marginLayoutParams);
                    }
                    View timeBarView = manager.timeBar;
                    if (timeBarView instanceof ProgressTimeBar) {
                        ProgressTimeBar bar = (ProgressTimeBar) timeBarView;
                        boolean minimal = manager.minimalMode;
                        Rect rect = bar.progressBounds;
                        // Minimal mode hides the scrubber at scale 0. Otherwise uxState 1 shows it
                        // at scale 0, state 3 leaves it untouched, and any other state shows it at
                        // full scale 1. Any running scrubber animation is cancelled first so it
                        // cannot overwrite the scale set here.
                        if (minimal) {
                            ValueAnimator animator = bar.scrubberAnimator;
                            if (animator.isStarted()) {
                                animator.cancel();
                            }
                            bar.scrubberHidden = true;
                            bar.scrubberScale = 0.0f;
                            bar.invalidate(rect);
                        } else {
                            int uxState = manager.uxState;
                            if (uxState == 1) {
                                ValueAnimator animator = bar.scrubberAnimator;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                bar.scrubberHidden = false;
                                bar.scrubberScale = 0.0f;
                                bar.invalidate(rect);
                            } else if (uxState == 3) {
                            } else {
                                ValueAnimator animator = bar.scrubberAnimator;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                bar.scrubberHidden = false;
                                bar.scrubberScale = 1.0f;
                                bar.invalidate(rect);
                            }
                        }
                    }
                }
                ArrayList views = manager.controlViews;
                int size = views.size();
                // A control is made invisible only in minimal mode when shouldHideInMinimalMode
                // agrees; every other control is made visible.
                for (int i = 0; i < size; i++) {
                    View view = (View) views.get(i);
                    view.setVisibility(manager.minimalMode && ControlsLayoutManager.shouldHideInMinimalMode(view) ? 4 : 0);
                }
                return;
            case 2:
                ControlsLayoutManager layoutManager = this.controller;
                ViewGroup basicControls = layoutManager.basicControls;
                ViewGroup extraControls;
                // Nothing happens unless both containers exist.
                if (basicControls != null && (extraControls = layoutManager.extraControls) != null) {
                    View root = layoutManager.rootView;
                    // The available width is the root's width minus left and right padding.
                    int width = (root.getWidth() - root.getPaddingLeft()) - root.getPaddingRight();
                    while (true) {
                        // The loop first moves every extra child except the last back to the front
                        // of basicControls. The last child stays at the end. Then it measures once
                        // in the else branch, which always returns.
                        if (extraControls.getChildCount() > 1) {
                            // move all but the last extra control back into the basic controls
                            int childIndex = extraControls.getChildCount() - 2;
                            View childAt = extraControls.getChildAt(childIndex);
                            extraControls.removeViewAt(childIndex);
                            basicControls.addView(childAt, 0);
                        } else {
                            View overflowButton = layoutManager.overflowButton;
                            if (overflowButton != null) {
                                overflowButton.setVisibility(8);
                            }
                            int totalWidth = ControlsLayoutManager.widthWithMargins(layoutManager.timeView);
                            // The last basic child is left out of the sum and never moved, hence
                            // child count minus one.
                            int basicCount = basicControls.getChildCount() - 1;
                            for (int i = 0; i < basicCount; i++) {
                                totalWidth += ControlsLayoutManager.widthWithMargins(basicControls.getChildAt(i));
                            }
                            // Example: width 300, time view 50 and four movable children of 80
                            // each sum to 370. Adding an overflow button of 40 gives 410. Removing
                            // the first child leaves 330, and removing the second leaves 250,
                            // which is at most 300. So the first two children move into the
                            // extras.
                            if (totalWidth > width) {
                                if (overflowButton != null) {
                                    overflowButton.setVisibility(0);
                                    totalWidth += ControlsLayoutManager.widthWithMargins(overflowButton);
                                }
                                ArrayList movedViews = new ArrayList();
                                for (int i = 0; i < basicCount; i++) {
                                    View childAt = basicControls.getChildAt(i);
                                    totalWidth -= ControlsLayoutManager.widthWithMargins(childAt);
                                    movedViews.add(childAt);
                                    if (totalWidth <= width) {
                                        break;
                                    }
                                }
                                if (!movedViews.isEmpty()) {
                                    // removeViews(0, n) matches the moved children because they
                                    // were taken from the front in order. Each is then inserted
                                    // before extraControls' last child, which keeps their order.
                                    basicControls.removeViews(0, movedViews.size());
                                    for (int i = 0; i < movedViews.size(); i++) {
                                        extraControls.addView((View) movedViews.get(i), extraControls.getChildCount() - 1);
                                    }
                                    return;
                                }
                                return;
                            }
                            // When everything fits, a visible overflow panel is hidden, unless its
                            // hide animator is already running. The show animator is cancelled
                            // first so the two do not run together.
                            View overflowPanel = layoutManager.overflowPanel;
                            if (overflowPanel == null || overflowPanel.getVisibility() != 0) {
                                return;
                            }
                            ValueAnimator hideAnimator = layoutManager.overflowHideAnimator;
                            if (hideAnimator.isStarted()) {
                                return;
                            }
                            layoutManager.overflowShowAnimator.cancel();
                            hideAnimator.start();
                            return;
                        }
                    }
                }
                return;
            case 3:
                this.controller.controllerHideAnimator.start();
                return;
            case 4:
                this.controller.progressBarHideAnimator.start();
                return;
            case 5:
                ControlsLayoutManager owner = this.controller;
                owner.mainBarHideAnimator.start();
                // followUpAction is posted to run 2000 ms after the main bar hide animation
                // starts.
                owner.postDelayed(owner.followUpAction, 2000L);
                return;
            default:
                // Any other kind sets uxState to 2.
                this.controller.setUxState(2);
                return;
        }
    }
}
