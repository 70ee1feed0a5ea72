/*
 * Attach-state listener that serves one of four owners, chosen by kind: 0 for a
 * GlobalLayoutPresenter, 1 for an EndIconLayout, 2 for a plain View, and any other value for a
 * StandardLayoutPresenter. On attach, kind 1 registers a touch-exploration listener for the
 * layout's places callback, and kind 2 removes itself and requests insets once. On detach, kind 0
 * and the default case unhook the presenter's global layout listener and remove themselves, while
 * kind 1 unregisters the touch-exploration listener. target must have the type its kind expects,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks and fixes how target is cast; it never changes after
     * construction.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleLayoutAttach(View v) {
    }

    private final void handlePopupAttach(View v) {
    }

    private final void handleTagAttach(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Kinds 0 and any value above 2 do nothing on attach; their work happens only on detach.
        Object target = this.target;
        switch (this.kind) {
            case 0:
                break;
            case 1:
            {
                EndIconLayout layout = (EndIconLayout) target;
                if (layout.places != null) {
                    AccessibilityManager manager = layout.accessibilityManager;
                    if (manager != null) {
                        WeakHashMap tags = ViewTagStore.tags;
                        // Registration needs all three conditions: a places callback, an
                        // accessibility manager, and the layout being attached; if any one is
                        // missing, nothing is registered.
                        if (layout.isAttachedToWindow()) {
                            DialogCallback3 callback = layout.places;
                            manager.addTouchExplorationStateChangeListener(new TouchExplorationAdapter(callback));
                        }
                    }
                }
                break;
            }
            case 2:
            {
                View attachedView = (View) target;
                // Removing itself first makes kind 2 one-shot, so insets are requested only on the
                // first attach of this view.
                attachedView.removeOnAttachStateChangeListener(this);
                WeakHashMap tags = ViewTagStore.tags;
                ViewInsetsHelper.requestApplyInsets(attachedView);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Kind 2 does nothing on detach, since it has already removed itself on attach.
        switch (this.kind) {
            case 0:
            {
                GlobalLayoutPresenter presenter = (GlobalLayoutPresenter) this.target;
                ViewTreeObserver observer = presenter.treeObserver;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive must not be used, so the view's
                    // current observer is fetched and stored on the presenter before the layout
                    // listener is removed.
                    if (!observer.isAlive()) {
                        presenter.treeObserver = view.getViewTreeObserver();
                    }
                    presenter.treeObserver.removeGlobalOnLayoutListener(presenter.layoutListener);
                }
                // Removing this listener on detach means the cleanup runs once, and a later
                // reattach does not trigger it again.
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            case 1:
            {
                EndIconLayout layout = (EndIconLayout) this.target;
                DialogCallback3 callback = layout.places;
                if (callback != null) {
                    AccessibilityManager manager = layout.accessibilityManager;
                    if (!(manager == null)) {
                        manager.removeTouchExplorationStateChangeListener(new TouchExplorationAdapter(callback));
                    }
                }
                break;
            }
            case 2:
                break;
            default:
            {
                // Every kind other than 0, 1 and 2 lands here, so this branch expects a
                // StandardLayoutPresenter even for unplanned values.
                StandardLayoutPresenter presenter = (StandardLayoutPresenter) this.target;
                ViewTreeObserver observer = presenter.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        presenter.treeObserver = view.getViewTreeObserver();
                    }
                    presenter.treeObserver.removeGlobalOnLayoutListener(presenter.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }
}
