/*
 * Callback bound to a BuddyDetailFragment whose mode field selects its behavior; only mode 0
 * reacts to errors and successful results. In every mode each Disposable handed to onResult is
 * added to the owner's resultListener, and a permission grant reloads the buddy. In mode 0 an
 * error just hides the loader. A success hides it too and, when the CommonClass reply reports
 * success, marks the check-in as requested, notifies RefreshBuddy subscribers, shows a toast and
 * logs an event through CleverTapTracker.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.RefreshBuddy;
import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.commonclass.CommonClass;

import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class CheckInCallback implements SingleCallback, PermissionListener {
    public final int mode;
    public final BuddyDetailFragment owner;

    public CheckInCallback(BuddyDetailFragment buddyDetailFragment, int mode) {
        this.mode = mode;
        this.owner = buddyDetailFragment;
    }

    private final void handleError(Throwable th) {}

    @Override
    public void onResult(Disposable handle) {
        // Both branches add the handle the same way, so the mode makes no difference here.
        switch (this.mode) {
            case 0: {
                var buddyDetailFragment = this.owner;
                buddyDetailFragment.resultListener.add(handle);
                return;
            }
            default:
                break;
        }

        var buddyDetailFragment = this.owner;
        buddyDetailFragment.resultListener.add(handle);
    }

    public void onStart() {}

    @Override
    public void onError(Throwable th) {
        // Modes other than 0 ignore the error entirely.
        switch (this.mode) {
            case 0: {
                var buddyDetailFragment = this.owner;
                buddyDetailFragment.hideLoader();
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                var buddyDetailFragment = this.owner;
                // The reply must be a CommonClass; any other object throws ClassCastException
                // before the loader is hidden.
                BaseModelClass commonClass = (CommonClass) obj;
                buddyDetailFragment.hideLoader();
                if (commonClass.success) {
                    buddyDetailFragment.buddyData.isRequestedCheckIn = "1";
                    // The event is posted only when some class subscribes to RefreshBuddy.
                    if (EventBusHelper.hasSubscriber(RefreshBuddy.class)) {
                        EventBusHelper.post(new RefreshBuddy());
                    }
                    AppUtils.showToastOnMain(App.instance, "Request sent. You will be notified when they respond.");
                    var hashMap = new HashMap();
                    hashMap.put("buddy_identity", buddyDetailFragment.buddyData.userBuddyId);
                    CleverTapTracker cleverTapTracker;
                    // The tracker singleton is created lazily under the class lock, so concurrent
                    // first calls share one instance.
                    synchronized (CleverTapTracker.class) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = new CleverTapTracker();
                        }
                        cleverTapTracker = CleverTapTracker.instance;
                    }
                    Objects.requireNonNull(cleverTapTracker);
                    cleverTapTracker.logEvent(
                            CleverTapConstant.CleverTapModule.CHECK_IN, hashMap,
                            CleverTapConstant.CheckInModule.CheckInEvents.CHECK_IN_REQUEST_SENT);
                }
                break;
            }
            default: {
                // Other modes still cast the result, so a non-CommonClass object throws
                // ClassCastException; nothing else is done.
                var commonClass = (CommonClass) obj;
                break;
            }
        }

        return;
    }

    @Override
    public void onPermissionsGranted() {
        // Once the permission is granted the buddy data is reloaded in every mode.
        var buddyDetailFragment = this.owner;
        buddyDetailFragment.refresh();
    }

    public void onDestroy() {}
}
