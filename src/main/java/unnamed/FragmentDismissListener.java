/*
 * A dialog dismiss callback that forwards the dismissal to its fragment's onDismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener
{
    public final androidx.fragment.app.g fragment;
    
    public FragmentDismissListener(final androidx.fragment.app.g fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final androidx.fragment.app.g fragment = this.fragment;
        // Passes the fragment's own dialog from field y rather than the interface it received, and
        // does nothing while y is null.
        final Dialog dialog = fragment.y;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
