/*
 * Pre-draw listener that waits until the view holder reports a size, then removes itself and
 * resumes the coroutine continuation with that size.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import android.view.ViewTreeObserver;

import kotlin.Result;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewSizeHolder viewHolder;
    public final ViewTreeObserver observer;

    public boolean resumed;

    public PreDrawContinuation(ViewSizeHolder viewSizeHolder, ViewTreeObserver observer, CancellableContinuation continuation) {
        this.viewHolder = viewSizeHolder;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        Size2 size = viewHolder.getSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = observer;
            // A ViewTreeObserver that is no longer alive cannot be used, so removal then goes
            // through the view's current observer.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewHolder.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // resumed makes sure the continuation is resumed at most once.
            if (!resumed) {
                resumed = true;
                Result.Companion companion = Result.a;
                continuation.resumeWith(size);
            }
        }
        // Always returns true, so the current draw proceeds whether or not a size was found.
        return true;
    }
}
