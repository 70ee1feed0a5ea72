package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class ShareBuddyFlowBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final RecyclerView rcvBuddy;
    public final TextView txtAddToShare;
    public final TextView txtDesc;
    public final TextView txtFinishInviteAndContinueSetup;
    public final TextView txtSkipForNow;
    public final TextView txtTitle;
    public final TextView txtToolbarTitle;
    public final RecyclerView recyclerViewTrialEndReminder;
    public final TextView txtCancel;
    public final TextView txtDesc1;
    public final TextView txtTitleSub;
    public final TextView txtTrialEndReminderButton;

    public ShareBuddyFlowBinding(LinearLayout rootView, RecyclerView view0, TextView view1,
            TextView view2, TextView view3, TextView view4, TextView view5, TextView view6,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        // Both forms pass the same view types; variant 0, 1 name the views in that order.
        this.rcvBuddy = variant == 0 ? view0 : null;
        this.txtAddToShare = variant == 0 ? view1 : null;
        this.txtDesc = view2;
        this.txtFinishInviteAndContinueSetup = variant == 0 ? view3 : null;
        this.txtSkipForNow = variant == 0 ? view4 : null;
        this.txtTitle = variant == 0 ? view5 : view4;
        this.txtToolbarTitle = variant == 0 ? view6 : null;
        this.recyclerViewTrialEndReminder = variant == 0 ? null : view0;
        this.txtCancel = variant == 0 ? null : view1;
        this.txtDesc1 = variant == 0 ? null : view3;
        this.txtTitleSub = variant == 0 ? null : view5;
        this.txtTrialEndReminderButton = variant == 0 ? null : view6;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
