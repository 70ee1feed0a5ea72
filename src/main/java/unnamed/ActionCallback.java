package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.ETALocationRequest;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;
import com.bellezo.app.helper.socket.SocketHelper;

/**
 * Acknowledgement handler that switches on kind; target must have the type that kind expects, or
 * the cast throws.
 */
public final class ActionCallback implements AckListener, io.reactivex.functions.Function<Object, Object> {
    // selects which acknowledgement this callback handles
    public final int kind;
    public final Object target;

    public ActionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Kind 23 maps a saved fixed location's type (FixedLocationSaveObserver); extra is its request.
    public Object extra;

    public ActionCallback(int i, Object obj, Object extra) {
        this.kind = i;
        this.target = obj;
        this.extra = extra;
    }

    /**
     * Kind 23: the location type is passed on as it is; its result is dropped by the observer, and
     * no caller shows further work on it.
     */
    @Override
    public final Object apply(Object locationType) {
        return locationType;
    }

    private final void doNothing() {}

    @Override
    public final void call(Object... objArr) {
        // Kinds 1, 2 and default read objArr[0], so the acknowledgement must carry at least one
        // non-null argument.
        switch (this.kind) {
            case 0:
                ((BuddyDetailFragment) this.target).refresh();
                // The loader shown before the message was sent goes once the socket answers, as on the API path.
                new Handler(Looper.getMainLooper()).post(((BuddyDetailFragment) this.target)::hideLoader);
                // Kind 0 refreshes the fragment in both run and onError, and only the toast text
                // differs.
                AppUtils.showToastOnMain(App.instance, "The battery alert has been sent.");
                return;
            case 1:
                EtaNearbyDialog etaNearbyDialog = (EtaNearbyDialog) this.target;
                // The dialog is checked first so that nothing is logged or posted once it is no
                // longer attached.
                if (etaNearbyDialog.isAdded()) {
                    SocketHelper.logSocketApi("Emit", "cancel-ETA-NearBy", App.gson.toJson(etaNearbyDialog.request), objArr[0].toString());
                    // Posted to the main looper because the acknowledgement may arrive on another
                    // thread; run posts variant 1 and onError posts variant 0.
                    new Handler(Looper.getMainLooper()).post(new CancelNotificationRunnable(this, 1));
                    return;
                }
                return;
            case 2:
                SocketHelper.logSocketApi("Emit", "sos-update-location", App.gson.toJson((ETALocationRequest) this.target), objArr[0].toString());
                AppLogger.log("TAG", "SOS EMIT SUCCESS");
                return;
            default:
                SocketHelper.logSocketApi("Emit", "change-message-status", App.gson.toJson((OtoMessageResponse) this.target), objArr[0].toString());
                return;
        }
    }

    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                ((BuddyDetailFragment) this.target).refresh();
                // The loader shown before the message was sent goes once the socket answers, as on the API path.
                new Handler(Looper.getMainLooper()).post(((BuddyDetailFragment) this.target)::hideLoader);
                Context context = App.instance;
                AppUtils.showToastOnMain(context, context.getString(R.string.sorry_something_went_wrong));
                return;
            case 1:
                if (((EtaNearbyDialog) this.target).isAdded()) {
                    new Handler(Looper.getMainLooper()).post(new CancelNotificationRunnable(this, 0));
                    return;
                }
                return;
            case 2:
                AppLogger.log("TAG", "SOS EMIT failed");
                return;
            default:
                return;
        }
    }
}
