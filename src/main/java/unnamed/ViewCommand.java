package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A command that runs as an Rx action, on a view or on a dialog list pick (written from its
 * implementer CallbackAdapter2, whose run() loads BuddyTripFragment's trips through
 * Completable.fromAction).
 */
public interface ViewCommand extends io.reactivex.functions.Action {
    boolean perform(View view);

    void onItemSelected(MaterialDialog dialog, int i);
}
