package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final Object set;
    public final Object owner;
    public final int kind;

    public MultiAnimatorListener(Object set, View view, int kind) {
        this.kind = kind;
        this.set = set;
        this.owner = view;
    }

    /**
     * This constructor always sets kind 0, with the Releasable as owner and the MessageData as
     * set.
     */
    public MultiAnimatorListener(Releasable releasable, MessageData messageData) {
        kind = 0;
        this.owner = releasable;
        this.set = messageData;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 1:
                ((LifecycleCallbacks2) set).onCancel();
                break;
            default:
                // Kind 0 needs no cancel handling, because a cancelled animator still reports end
                // and the cleanup runs there.
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((MessageData) set).remove(animator);
                ((Releasable) owner).attrId.remove(animator);
                break;
            case 1:
                ((LifecycleCallbacks2) set).onStop();
                break;
            default:
                ((InterpolatorAnimationCompat) set).impl.setProgress(1.0F);
                ViewLayerUtils.restoreLayerType((View) owner);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ((Releasable) owner).attrId.add(animator);
                break;
            case 1:
                ((LifecycleCallbacks2) set).onStart();
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
