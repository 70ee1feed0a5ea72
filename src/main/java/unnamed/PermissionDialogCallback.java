/*
 * Reports the battery-alert request back to the buddy screen. The subscription handle goes into
 * its resultListener, and either outcome hides the loader. Only a response whose success flag is
 * true shows the toast, and obj must be a CommonClass.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.commonclass.CommonClass;

/** The battery alert's answer (sendBatteryAlert) on the live buddy screen. */
public final class PermissionDialogCallback implements SingleCallback {
    public final BuddyDetailFragment owner;

    public PermissionDialogCallback(BuddyDetailFragment buddyDetailFragment) {
        this.owner = buddyDetailFragment;
    }

    @Override
    public void onResult(Disposable handle) {
        this.owner.resultListener.add(handle);
    }

    @Override
    public void onError(Throwable th) {
        this.owner.hideLoader();
    }

    @Override
    public void onSuccess(Object obj) {
        this.owner.hideLoader();
        if (((CommonClass) obj).success) {
            AppUtils.showToastOnMain(App.instance, "The battery alert has been sent.");
        }
    }
}
