/*
 * One class serves four callback interfaces, and each method casts owner to a different type:
 * BuddyTripFragment, TripListFragment, BuddyDetailFragment or SideSheetBehavior. An instance
 * therefore only works for the callback it was built for, and any other method throws
 * ClassCastException. index is read as a mode, a list position, a value passed on, or a sheet
 * state, depending on the method.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;

import java.util.ArrayList;

public final class CallbackAdapter2 implements MaterialDialog.SingleButtonCallback, DialogButtonCallback, DialogButtonHandler, ViewCommand {
    public final Object owner;
    public final int index;

    public CallbackAdapter2(Object obj, int i) {
        this.owner = obj;
        this.index = i;
    }

    @Override
    public final void run() {
        BuddyTripFragment buddyTripFragment = (BuddyTripFragment) this.owner;
        int i = this.index;
        // The mode is set and pending updates cleared before the query, so the list is rebuilt
        // only from rows for this mode, user and buddy.
        buddyTripFragment.setMode(i);
        buddyTripFragment.getPendingUpdates().clear();
        ArrayList buildPastTripNotification = App.instance.tripDatabase.getBuddyDriveAlertDao().queryByTypeAndRange(i, App.getUserId(), buddyTripFragment.getBuddyData().userBuddyId);
        // In mode 0, loading is turned off and the pending items are emptied. The DispatchRunnable
        // gets the item count taken before the clear.
        if (i == 0) {
            buddyTripFragment.setLoading(false);
            int size = buddyTripFragment.getPendingItems().size();
            buddyTripFragment.getPendingItems().clear();
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(buddyTripFragment, size, 2));
        } else if (buildPastTripNotification.size() < 10) {
            buddyTripFragment.setLoading(true);
        }
        for (int i2 = 0; i2 < buildPastTripNotification.size(); i2++) {
            buddyTripFragment.getPendingUpdates().add(AppUtils.toBuddyAlertItem((BuddyDriveAlertData) buildPastTripNotification.get(i2)));
        }
        buddyTripFragment.setMAutoRefresh(false);
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        TripListFragment tripListFragment = (TripListFragment) this.owner;
        int i = this.index;
        MyTripOtozenResponse myTripOtozenResponse = tripListFragment.getTrips().get(i);
        // If there is no trip at this position, nothing happens: no loader and no task.
        if (myTripOtozenResponse != null) {
            tripListFragment.showLoader();
            ActionTask actionTask = new ActionTask(tripListFragment, myTripOtozenResponse, i, 8);
            // The ActionTask is wrapped in a completable and started on
            // SemaphoreConstants.TAKEN_SCHEDULER. The loader shown just before stays up until
            // other code hides it.
            new CompletableFromTask(actionTask, 0).runOn(SemaphoreConstants.TAKEN_SCHEDULER).start();
        }
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int i) {
        BuddyDetailFragment buddyDetailFragment = (BuddyDetailFragment) this.owner;
        // Choice 0 passes the stored index on, choice 1 calls onSecondChoice, and any other choice
        // does nothing.
        if (i == 0) {
            buddyDetailFragment.onFirstChoice(this.index);
        } else if (i != 1) {
            buddyDetailFragment.getClass();
        } else {
            buddyDetailFragment.onSecondChoice();
        }
    }

    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.owner).setState(this.index);
        // Returning true reports the view command as handled.
        return true;
    }
}
