/*
 * Single-result callback for a server toggle request, with mode choosing between two settings. The
 * subscription's disposable joins the activity's disposables, and both error and success hide the
 * loading indicator. On a successful CommonClass response, mode 0 saves the inverse of enabled
 * under NOTIFICATION_STATUS and posts AppEvent(10). Any other mode saves enabled as is under
 * GO_INVISIBLE_STATUS, posts AppEvent(9) and may post a GoInvisibleViewUpdate. An unsuccessful
 * response shows its msg instead.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.GoInvisibleViewUpdate;
import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.commonclass.CommonClass;

import java.util.Objects;

public final class ToggleRequestCallback implements SingleCallback {
    /**
     * Mode 0 persists !enabled and other modes persist enabled; for example, enabled=true stores
     * false in mode 0 but true in any other mode.
     */
    public final boolean enabled;
    public final int mode;
    public final ActBase activity;
    public final SuccessCallback callback;

    public ToggleRequestCallback(ActBase activity, boolean enabled, SuccessCallback callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void onResult(Disposable dispo) {
        switch (this.mode) {
            case 0:
                activity.disposables.add(dispo);
                break;
            default:
                activity.disposables.add(dispo);
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0:
                activity.hideLoading();
                break;
            default:
                activity.hideLoading();
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (mode) {
            case 0:
            {
                // A result that is not a CommonClass fails this cast with ClassCastException
                // before loading is hidden.
                BaseModelClass item = (CommonClass) object;

                activity.hideLoading();
                if (item.success) {
                    PrefsHelper.putBoolean("NOTIFICATION_STATUS", !enabled);

                    AppEventHelper helper;
                    // Creates the shared AppEventHelper on first use under its class lock;
                    // requireNonNull then asserts that it exists before the event is posted.
                    synchronized (AppEventHelper.class) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = new AppEventHelper(0);
                        }
                        helper = AppEventHelper.instance;
                    }
                    Objects.requireNonNull(helper);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(10));

                    // The success callback is optional; a null callback is skipped.
                    if (callback != null) callback.onSuccess();
                } else {
                    // The failure text comes from the response's msg field and is shown with the
                    // application context.
                    AppUtils.showToastOnMain(App.context, item.msg);
                }
            }
            break;

            default:
            {
                BaseModelClass item = (CommonClass) object;

                activity.hideLoading();
                if (item.success) {
                    PrefsHelper.putBoolean("GO_INVISIBLE_STATUS", enabled);

                    AppEventHelper helper;
                    synchronized (AppEventHelper.class) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = new AppEventHelper(0);
                        }
                        helper = AppEventHelper.instance;
                    }
                    Objects.requireNonNull(helper);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(9));

                    if (callback != null) callback.onSuccess();

                    // GoInvisibleViewUpdate is posted only when EventBus reports a subscriber for
                    // it, and only after the callback has run.
                    if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(GoInvisibleViewUpdate.class))
                        org.greenrobot.eventbus.EventBus.getDefault().post(new GoInvisibleViewUpdate());

                } else {
                    AppUtils.showToastOnMain(App.context, item.msg);
                }
            }
            break;
        }
    }
}
