/*
 * Forwards a dialog cancel to the fragment's onCancel, passing the fragment's own dialog rather
 * than the one that fired.
 */
package unnamed;

import android.content.DialogInterface;

public final class FragmentDialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.DialogFragment fragment;

    public FragmentDialogCancelListener(androidx.fragment.app.DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancel is dropped when the fragment has no dialog.
        if (this.fragment.mDialog != null) {
            this.fragment.onCancel(this.fragment.mDialog);
        }
    }
}
