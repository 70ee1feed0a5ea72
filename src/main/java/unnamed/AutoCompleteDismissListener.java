/*
 * Records that the AutoCompleteTextView dropdown was dismissed and the time it happened, then asks
 * the owning holder to refresh its state with false.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ViewAnimatorHolder owner;

    public AutoCompleteDismissListener(ViewAnimatorHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.dismissed = true;
        owner.dismissedAt = System.currentTimeMillis();
        // The flag and timestamp are set before the refresh so that refreshState already sees the
        // new dismissal.
        owner.refreshState(false);
    }
}
