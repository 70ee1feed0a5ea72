/*
 * Click listener whose action code picks one of three reactions in the owning BuddyDetailFragment.
 * Action 0 calls handleClick with null, action 1 shows a bottom sheet through the hosting
 * activity, and any other value schedules the fragment's delayed task after a debounce.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.activities.baseclass.ActBase;

public final class BuddyDetailClickListener implements View.OnClickListener {

    public final int action;
    public final BuddyDetailFragment owner;

    public BuddyDetailClickListener(final BuddyDetailFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            default: {
                final BuddyDetailFragment owner = this.owner;
                final Handler handler = owner.handler;
                // Removing pending callbacks first means each click restarts the 500 ms wait.
                // Rapid clicks therefore run the task once, 500 ms after the last click.
                handler.removeCallbacks(owner.delayedTask);
                handler.postDelayed(owner.delayedTask, 500L);
                return;
            }
            case 1: {
                final BuddyDetailFragment owner = this.owner;
                final FragmentActivity activity = owner.requireActivity();
                // The host activity must be an ActBase, because the cast on the next line throws a
                // ClassCastException otherwise.
                EtaCallback mGetEtaBottomSheet = new EtaCallback(owner, 12);
                ((ActBase) owner.requireActivity()).showBottomSheet(activity, mGetEtaBottomSheet);
                return;
            }
            case 0: {
                this.owner.handleClick(null);
                return;
            }
        }
    }
}
