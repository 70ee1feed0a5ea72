package unnamed;

import android.view.View;

/** A long press on the dial pad's delete button clears the whole dial-in number. */
public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final DialInDialogFragment fragment;

    public DeleteLongClickListener(DialInDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        fragment.dialInField.setText("");
        return true;
    }
}
