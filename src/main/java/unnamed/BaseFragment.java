/*
 * Routes loading indicators, connectivity checks, navigation, keyboard hiding and buddy-status
 * requests from a fragment to its host ActBase. The host is reached through a weak reference set
 * in onAttach, and nearly every helper casts getBaseActivity() to ActBase, so onAttach must have
 * run with an ActBase context first. Rx work gathered in disposables is disposed in onDestroyView
 * and again, if still needed, in onDestroy; both also hide the host's loader. The two buddy-status
 * calls map the flag to "1" or "0", show the loader, and hand the reply to a ToggleRequestCallback
 * on the main thread.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.DialogMemberShipClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.navigation.PushNavigationClass;

import java.lang.ref.WeakReference;

public class BaseFragment extends Fragment {
    /**
     * Raw weak reference to the host, so the fragment does not keep the activity alive; once the
     * host is collected, get() yields null and getBaseActivity passes that null on to its callers.
     */
    public WeakReference activityRef;
    public final io.reactivex.disposables.CompositeDisposable disposables=new io.reactivex.disposables.CompositeDisposable();

    /**
     * Delegates to the host's connection check; a cleared or never-set reference makes this throw
     * NullPointerException.
     */
    public final boolean isActivityReady() {
        ActBase base=(ActBase) getBaseActivity();
        return base.checkInternetConnection();
    }

    public final void navigateWithMembership(PushNavigationClass data, DialogMemberShipClass memberShip) {
        ActBase base=(ActBase) getBaseActivity();
        base.navigateWithMembership(data,memberShip);
    }

    public final String getUserId() {
        // Read through PrefsHelper with an empty-string default when no id is stored; the
        // buddy-status requests take the id from App.getUserId() instead.
        return PrefsHelper.getString("USER_ID", "");
    }

    public final void showLoader() {
        ActBase base=(ActBase) getBaseActivity();
        base.showLoading();
    }

    public final void hideLoader() {
        ActBase base=(ActBase) getBaseActivity();
        base.hideLoading();
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast throws ClassCastException when the host is not an ActBase, so this fragment can
        // only live in ActBase screens.
        activityRef = new WeakReference((ActBase) ctx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isDisposed check avoids disposing twice, since onDestroyView has normally run first
        // and already disposed the container.
        if (disposables.isDisposed() == false) {
            disposables.dispose();
        }
        cancelPending();
    }

    @Override
    public void onDestroyView() {
        // Hides the loader before tearing down, so a request still in flight does not leave the
        // spinner over a screen with no view.
        this.cancelPending();
        if (disposables.isDisposed() == false) {
            disposables.dispose();
        }
        // The keyboard is hidden only while the host is still reachable through the weak
        // reference.
        if (getBaseActivity() != null) {
            AppUtils.hideKeyboard(this.getBaseActivity());
        }
        super.onDestroyView();
    }

    public final void showBuddyDialog(GetBuddyData data, DialogMemberShipClass memberShip) {
        ActBase base = (ActBase) this.getBaseActivity();
        base.handleBuddyPlan(data, memberShip);
    }

    /**
     * Sends the user id with "1" for true or "0" for false; for example, status true posts
     * (userId, "1"). When offline it returns at once, so the loader is not shown and the callback
     * is never called. The remote variant differs only in endpoint and in passing 0 instead of 1
     * as ToggleRequestCallback's last argument.
     */
    public final void updateBuddyStatus(boolean status, SuccessCallback callback) {
        String statusValue;
        ActBase base = (ActBase) this.getBaseActivity();
        CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();
        if (status) {
            statusValue = "1";
        } else {
            statusValue = "0";
        }
        request.status = statusValue;
        if (base.checkInternetConnection() == false) {
            return;
        } else {
            base.showLoading();
            // Runs the call on the io scheduler and delivers the result on the main thread, so the
            // callback can touch views and hide the loader.
            ApiClient.getInstance().api().updateBuddyStatus(request.userId, request.status)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ToggleRequestCallback(base, status, callback, 1));
        }
    }

    /**
     * Same flow as updateBuddyStatus, but through the updateBuddyStatusRemote endpoint with 0 as
     * the last ToggleRequestCallback argument.
     */
    public final void updateBuddyStatusRemote(boolean status, SuccessCallback callback) {
        String statusValue;
        ActBase base = (ActBase) this.getBaseActivity();
        CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();
        if (status) {
            statusValue = "1";
        } else {
            statusValue = "0";
        }
        request.status = statusValue;
        if (base.checkInternetConnection() == false) {
            return;
        } else {
            base.showLoading();
            ApiClient.getInstance().api().updateBuddyStatusRemote(request.userId, request.status)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ToggleRequestCallback(base, status, callback, 0));
        }
    }

    public final void cancelPending() {
        ActBase base = (ActBase) this.getBaseActivity();
        base.hideLoading();
    }

    public final FragmentActivity getBaseActivity() {
        // Returns null once the weak referent is cleared, and throws NullPointerException if
        // onAttach has not yet set activityRef.
        return (FragmentActivity) this.activityRef.get();
    }

    /**
     * Pops the top entry of the host's support fragment back stack; FragmentManager.popBackStack
     * runs asynchronously.
     */
    public final void popBackStack() {
        FragmentActivity base = this.getBaseActivity();
        FragmentManager manager = base.getSupportFragmentManager();
        manager.popBackStack();
    }

    /** Analytics events of the safety tab; no analytics SDK for them is in the app, so they go to the log. */
    public final void logEvent(String event) {
        android.util.Log.i("Analytics", event);
    }

    /**
     * Logs the event and one parameter as "event param=value"; for example ("tap", "tab",
     * "safety") logs "tap tab=safety".
     */
    public final void logEvent(String event, String param, String value) {
        android.util.Log.i("Analytics", event + " " + param + "=" + value);
    }

    /** Whether the host screen is online (ActBase.checkInternetConnection). */
    public final boolean checkConnection() {
        // Uses requireActivity, which throws IllegalStateException when detached, instead of the
        // weak reference the other helpers use.
        return ((ActBase) requireActivity()).checkInternetConnection();
    }
}
