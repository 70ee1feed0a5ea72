/*
 * Animation listener whose constructor kind chooses both the target type and the steps. Kind 0
 * works on the holder of a ViewHolderOwner, kind 1 on a PopupHost directly, and any other kind on
 * the host of a Callback2, which only the end callback handles. At start the view is made visible.
 * At end its alpha returns to 1 and the host's animator loses its listener and is then cleared, so
 * an animator must still be set when the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class VisibilityAnimator extends AnalyticsHolder {
    public final Object target;
    public final int kind;

    public VisibilityAnimator(Object target, int kind) {
        super(17);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        Object target = this.target;
        // Kinds other than 0 and 1 have no start step.
        switch(this.kind){
            case 0:
                ((ViewHolderOwner) target).holder.view.setVisibility(0);
                break;
            case 1:
                PopupHost host1 = (PopupHost) target;
                host1.view.setVisibility(0);
                // jf5.c is called on the parent only when that parent is a View.
                if (host1.view.getParent() instanceof View) {
                    View parent = (View) host1.view.getParent();
                    WeakHashMap tags = ViewTagStore.tags;
                    jf5.c(parent);
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd() {
        Object target = this.target;
        switch(this.kind){
            case 0:
                PopupHost host = ((ViewHolderOwner) target).holder;
                host.view.setAlpha(1.0f);
                host.animator.setListener(null);
                host.animator = null;
                break;
            case 1:
                PopupHost host1 = (PopupHost) target;
                host1.view.setAlpha(1.0f);
                host1.animator.setListener(null);
                host1.animator = null;
                break;
            default:
                // The host view is hidden with GONE. An open popup window is dismissed; without
                // one, the parent gets jf5.c. The view is then reset and the container gets jf5.c.
                Callback2 callback = (Callback2) target;
                ((PopupHost) callback.host).view.setVisibility(8);
                PopupHost popupHost = (PopupHost) callback.host;
                PopupWindow window = popupHost.popupWindow;
                if (window != null) {
                    window.dismiss();
                } else if (popupHost.view.getParent() instanceof View) {
                    View parent = (View) popupHost.view.getParent();
                    WeakHashMap tags = ViewTagStore.tags;
                    jf5.c(parent);
                }
                popupHost.view.reset();
                popupHost.animator.setListener(null);
                popupHost.animator = null;
                ViewGroup group = popupHost.container;
                WeakHashMap tags = ViewTagStore.tags;
                jf5.c(group);
        }
    }
}
