/*
 * Runs one of four Helpshift SDK background steps chosen by type: sending saved failure logs,
 * polling the server for user data, repeating user polling, or a delayed logout check. target
 * holds that step's object and is cast in run, so each type must come with its matching object.
 * Any other type does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.material.textfield.TextInputLayout;

import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport.ReadyState;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helpshift SDK internals (failure-log sync, user polling, logout check); moved out of DispatchRunnable2, kinds 0, 3, 10, 18.
 */
public final class HelpshiftSyncTask implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Arguments come as target, then type, unlike the sibling task classes that take the kind
     * first.
     */
    public HelpshiftSyncTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                InboxCarouselTextBinding inboxCarouselTextBinding = (InboxCarouselTextBinding) this.target;
                try {
                    // When syncDisabled is set, the upload is skipped and the saved logs stay in
                    // the preferences.
                    if (!((AtomicBoolean) inboxCarouselTextBinding.syncDisabled).get()) {
                        // Saved failure logs are read as one string, default empty; an empty value
                        // means there is nothing to send.
                        String string = ((SharedPreferences) inboxCarouselTextBinding.preferences).getString("failure_logs", "");
                        if (!TextUtil.isEmpty(string)) {
                            // The whole stored string becomes a single FailureLog in a batch of
                            // one. It is sent with a request and a callback built from the same
                            // binding.
                            FailureLog failureLog = new FailureLog(string);
                            FailureLogBatch failureLogBatch = new FailureLogBatch();
                            failureLogBatch.logs.add(failureLog);
                            InboxCarouselTextBinding.sendRequest(inboxCarouselTextBinding, InboxCarouselTextBinding.buildRequest(inboxCarouselTextBinding, failureLogBatch, InboxCarouselTextBinding.createCallback(inboxCarouselTextBinding)));
                        }
                    }
                    break;
                } catch (Exception e) {
                    Logger2.error("MgrFailLog", "Migration failure logs sync failed", e);
                    break;
                }
            case 3:
                PollingTask pollingTask = (PollingTask) this.target;
                // The poll request carries the current user's parameters, and its result is passed
                // to pollingTask.execute.
                pollingTask.execute(((ApiClient) pollingTask.apiClient).request("sdkx_polling", SyncCallback.toParameter(((SyncCallback) pollingTask.userManager).user)));
                break;
            case 10:
                UserPollingTask userPollingTask = (UserPollingTask) this.target;
                SyncCallback syncCallback = ((ServiceImpl) ((MapMessageBuilder) userPollingTask.serviceHolder).service).userManager;
                // Only identity users are polled. For any other user both flags are set to mark
                // polling as stopped.
                if (!(syncCallback.user instanceof IdentityUser)) {
                    Logger2.log(null, "UsrMngr", "User is not of identity type, not polling for data");
                    userPollingTask.polling = false;
                    userPollingTask.stopped = true;
                } else {
                    // An identity user's data is refreshed first, then poll() runs again on the
                    // same task.
                    syncCallback.refresh();
                    userPollingTask.poll();
                }
                break;
            case 18:
                SyncCallback syncCallback2 = (SyncCallback) this.target;
                // Logout happens only if the user has neither a relogin pending nor relogged in by
                // the time this runs; either flag keeps the session.
                if (!syncCallback2.reloginPending.get() && !syncCallback2.reloggedIn.get()) {
                    Logger2.log(null, "UsrMngr", "logging out user, since it doesn't re-login");
                    syncCallback2.logout(false);
                    break;
                } else {
                    Logger2.log(null, "UsrMngr", "Not logging out. User relogined");
                    break;
                }
        }
    }
}
