/*
 * Carries out one of seven Helpshift SDK steps chosen by kind: reporting an authentication
 * failure, running a help-centre script, showing a support notification, running a task on the
 * main thread, logging a user in, saving a push token, and handling a push message. target and
 * payload hold that step's objects and are cast in run, so their types must match the kind; for
 * kinds 22 to 24, payload is the SDK hub. Kinds 22 and 23 hand further work to the SDK's threader
 * as a SyncTask or a HelpshiftSessionTask. Any other kind does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.loader.content.ModernAsyncTask$Status;

import com.afollestad.materialdialogs.GravityEnum;
import com.clevertap.android.sdk.CleverTapAPI$LogLevel;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.cryption.CryptHandler$EncryptionAlgorithm;
import com.clevertap.android.sdk.customviews.CloseImageView;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.helpshift.HelpshiftAuthenticationFailureReason;
import com.helpshift.activities.HSMainActivity;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.FeatureExplorerDisplay;
import com.bellezo.app.fragments.ct.display.TrialEndReminderBottomSheet;
import com.bellezo.app.framework.ratingInfo.RatingData;
import com.bellezo.app.framework.ratingInfo.RatingInfoModel;
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderInfoModel;
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel;
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONArray;

/**
 * Helpshift SDK internals (auth failure, help-centre script, notification, UI threader, login, push token, push message); moved out of ActionRunnable, kinds 17-20, 22-24.
 */
public final class HelpshiftTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * payload is the only field that can change after construction.
     */
    public Object payload;

    public HelpshiftTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * flag is not stored; this form differs from the first one only in the order of its arguments.
     */
    public HelpshiftTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17: {
                CrashlyticsTaskHolder holder = (CrashlyticsTaskHolder) this.target;

                SdkCallback callback =
                        (SdkCallback) holder.callback;
                // With no callback registered, the failure is dropped.
                if (callback != null) {
                    HelpshiftAuthenticationFailureReason reason;
                    String eventInfo = (String) this.payload;
                    // "invalid user auth token" maps to REASON_INVALID_AUTH_TOKEN. The
                    // missing-token text and any other text, null included, map to
                    // REASON_AUTH_TOKEN_NOT_PROVIDED.
                    if ("missing user auth token".equals(eventInfo)) {
                        reason = HelpshiftAuthenticationFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    } else if ("invalid user auth token".equals(eventInfo)) {
                        reason = HelpshiftAuthenticationFailureReason.REASON_INVALID_AUTH_TOKEN;
                    } else {
                        reason = HelpshiftAuthenticationFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    }
                    callback.onUserAuthenticationFailure(reason);
                }

                return;
            }
            case 18: {
                WebViewHolder holder = (WebViewHolder) this.target;

                // Without a web view the script is logged as an error and dropped, not kept for
                // later.
                if (holder.webView == null) {
                    AppLogger.logDebug(null, "HelpCenter", "error callHelpcenterApi, webview is null");
                } else {
                    String script = (String) this.payload;
                    AppLogger.logDebug(null, "HelpCenter", "Executing command: " + script);
                    // The script's result is not collected, because the callback is null.
                    holder.webView.evaluateJavascript(script, null);
                }
                return;

            }

            case 19: {
                String message =
                        (String) this.payload;
                // HSMainActivity is the screen the notification opens, and its class name forms
                // the notification tag.
                HelpshiftSupportNotifier.showSupportNotification((ActCheckInBinding) this.target, message, HSMainActivity.class);
                return;
            }
            case 20: {
                ErrorLogConsumer uiThreader = (ErrorLogConsumer) ((HelpshiftExecutors) this.target).readyQueue;
                Runnable task = (Runnable) this.payload;

                // getClass() only makes a null readyQueue fail with NullPointerException before
                // any work starts.
                uiThreader.getClass();
                try {
                    // The runnable is wrapped so its exceptions are logged instead of thrown on
                    // the main thread.
                    HelpshiftSessionTask task2 = new HelpshiftSessionTask(task);
                    // On the main thread the task runs at once; from any other thread it is posted
                    // to the main looper and runs later.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task2.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(task2);
                    }
                } catch (Exception e5) {
                    AppLogger.logError("HSUIThreader", "Error executing task in UI threader", e5);
                    new AtomicBoolean(false);
                }
                return;
            }

            case 22: {
                SyncCallback sdkSyncController = ((SdkHub) this.payload).syncCallback;

                // As in kind 20, getClass() only forces a NullPointerException when the hub has no
                // sync callback.
                sdkSyncController.getClass();
                HashMap<String, Object> data = (HashMap<String, Object>) this.target;
                // data is copied, so the comparison below works on a snapshot of the caller's map.
                HashMap<String, Object> map = new HashMap<>(data);
                // Empty login data is rejected with an error log and leaves all state unchanged.
                if (GeoUtils.isEmptyMap(map)) {
                    AppLogger.logError("UsrMngr", "Empty data for user login", null);
                } else {
                    PushHandler currentUser = sdkSyncController.currentUser;
                    if (currentUser instanceof LocalUser) {
                        Map localData = ((LocalUser) currentUser).getData();
                        // Logging in again with the same data as the current local user returns
                        // early, so repeated calls do not reset the session.
                        if (!GeoUtils.isEmptyMap(localData) && localData.equals(map)) {
                            return;
                        }
                    }
                    HashMap<String, Object> profile = new HashMap<>();
                    profile.put("user_type", 0);
                    // Before the user is switched, polling stops, the login is recorded, and the
                    // push-sync state is reset when the token had synced, with a flag for whether
                    // the outgoing user was anonymous.
                    sdkSyncController.poller.stop();
                    sdkSyncController.logEvent("new_login");
                    if (sdkSyncController.isPushTokenSynced()) {
                        sdkSyncController.resetPushSync(sdkSyncController.currentUser instanceof AnonymousUser);
                    }
                    // This is read before currentUser is replaced, so it describes the outgoing
                    // user.
                    boolean isPreviousLogin = sdkSyncController.currentUser instanceof IdentifiedUser;
                    // profile always holds user_type 0 here, so incomingType is 0, the new user
                    // comes from createUser(0), and the stored expiry-alerts flag is false. Only
                    // types 1 and 2 would set it.
                    int incomingType = (Integer) profile.get("user_type");
                    sdkSyncController.currentUser = sdkSyncController.createUser(incomingType);

                    boolean isUserSessionExpiryAlertsAllowed = incomingType == 1 || incomingType == 2;
                    Builder store = sdkSyncController.store;
                    SharedPreferences.Editor editor = ((SharedPreferences) ((ByteBufferHolder) store.storage).prefs).edit();
                    editor.putBoolean("user_session_expiry_alerts_allowed", isUserSessionExpiryAlertsAllowed);
                    // A failed commit is tried once more, and the result of the second attempt is
                    // not checked.
                    if (!editor.commit()) {
                        editor.commit();
                    }
                    boolean isIdClash = sdkSyncController.currentUser instanceof IdentifiedUser;
                    // Anonymous data is cleared only when the clear_anonymous_user preference is
                    // set and the switch is not from one identified user to another.
                    if ((!isPreviousLogin || !isIdClash)
                            && ((SharedPreferences) ((ByteBufferHolder) store.storage).prefs).getBoolean("clear_anonymous_user", false)) {
                        CleverTapEncryptionMigrator holder = sdkSyncController.migrator;
                        Builder migrationTarget = (Builder) holder.migrationTarget;

                        ((ByteBufferHolder) migrationTarget.storage).removePref("anon_user_id_map");
                        migrationTarget.putString("anon_user_data", "{}");
                        migrationTarget.setCallback(new JSONArray());
                        sdkSyncController.resetAnonymousData();
                        store.putString("retained_anon_uid_for_identity_user", "");
                    }
                    // This write runs on every login. It sets the retained anonymous id to data's
                    // anon_uid, or an empty string when that key is absent, replacing any value
                    // written just above.
                    store.putString("retained_anon_uid_for_identity_user", (String) GeoUtils.getOrDefault(data, "anon_uid", ""));

                    // The new user is activated, the tracking state and shared cache are reset,
                    // and the login data is saved as active_user before listeners are told of the
                    // change.
                    sdkSyncController.currentUser.activate();
                    CleverTapRegistry.reset((Context) sdkSyncController.contextRef.value);
                    SyncCallback.cache.clear();
                    sdkSyncController.resetSession();
                    FailureLogEntry json = new FailureLogEntry(data);
                    store.putString("active_user", json.toString());
                    for (Map.Entry<String, Object> e6 : profile.entrySet()) {
                        // put takes the value first and the key second, so user_type is stored
                        // under its own name.
                        sdkSyncController.currentUser.put(e6.getValue(), e6.getKey());
                    }
                    sdkSyncController.notifyEvent("login");
                    // Listeners are held weakly; entries whose listener has been collected are
                    // skipped, not removed.
                    for (Map.Entry entry2 : (Set<Map.Entry>) sdkSyncController.listeners.entrySet()) {
                        if (((WeakReference) entry2.getValue()).get() != null) {
                            ((SyncHandler) ((WeakReference) entry2.getValue()).get()).onUserChanged();
                        }
                    }
                    // loginCompleted is set before the server login task is handed to the
                    // threader.
                    sdkSyncController.loginCompleted.set(true);
                    HelpshiftThreader taskQueue = (HelpshiftThreader) sdkSyncController.executorRef.value;
                    SyncTask task2 = new SyncTask(13, sdkSyncController, "sdkx_login_with_user", sdkSyncController.currentUser, false);
                    taskQueue.submit(task2);
                }
                return;
            }

            case 23: {
                SyncCallback manager = ((SdkHub) this.payload).syncCallback;

                manager.getClass();
                String token = (String) this.target;
                boolean isNewToken = false;
                // An empty token is ignored entirely.
                if (!GeoUtils.isEmpty(token)) {
                    Builder config = manager.store;
                    String cachedPushToken = config.getPushToken();
                    // Work is done when no token is cached, the token differs, or the cached token
                    // has not synced. For example, cached A and new B make isNewToken true. Cached
                    // B and new B while unsynced only saves it and marks it unsynced, with no
                    // server call, since isNewToken stays false.
                    if (GeoUtils.isEmpty(cachedPushToken) || !cachedPushToken.equals(token) || !manager.isPushTokenSynced()) {
                        String oldToken = config.getPushToken();
                        if (GeoUtils.isNotEmpty(token) && !token.equals(oldToken)) {
                            isNewToken = true;
                        }
                        ((Builder) manager.pushTokenRef.value).putString("current_push_token", token);
                        PushHandler pushHandler2 = manager.currentUser;
                        // The token is saved and marked unsynced for the current user before any
                        // sync is attempted.
                        pushHandler2.put(Boolean.FALSE, "push_token_synced");
                        HashMap<String, Object> localUserData = pushHandler2.getData();
                        // Registration is queued only for a new token, only when canSync allows
                        // it, and only when the user is not an anonymous user without local data.
                        if ((!manager.currentUser.isAnonymous() || !GeoUtils.isEmptyMap(localUserData)) && isNewToken && manager.canSync()) {
                            ((HelpshiftThreader) manager.executorRef.value).submit(new HelpshiftSessionTask(22, manager, token));
                        }
                    }
                }
                return;
            }
            case 24: {
                SdkHub sdk = (SdkHub) this.payload;

                // Before the SDK is initialized, the unread count stored for the user is raised by
                // one for this message.
                if (!sdk.initialized) {
                    SyncCallback syncCallback = sdk.syncCallback;
                    int badgeCount = syncCallback.getUnreadCount();
                    syncCallback.currentUser.put(badgeCount + 1, "push_unread_count");
                }
                Map<String, Object> messageMap =
                        (Map<String, Object>) this.target;
                // The message's alert text, which is null if the key is absent, is shown with
                // force set to true.
                sdk.notifier.showNotification((String) messageMap.get("alert"), true);
                return;
            }

        }
    }
}
