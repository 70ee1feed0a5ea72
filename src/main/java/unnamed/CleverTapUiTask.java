/*
 * Runs the CleverTap job chosen by kind: kind 6 places an in-app close button, kind 7 marks an
 * inbox item as seen, kind 13 reads its error fields and kind 28 persists the local profile. Each
 * kind casts target and payload to its own types without checks, so a mismatched pair throws
 * ClassCastException from run. The profile job copies the shared profile map under that map's
 * lock, decrypts the sensitive entries in the copy, stores it through the database adapter and
 * logs the status.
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

/**
 * CleverTap SDK internals (in-app close button, inbox item shown, log, local profile persist; the library's own copy runs inside clevertap); moved out of ActionRunnable, kinds 6, 7, 13, 28.
 */
public final class CleverTapUiTask implements Runnable {
    /**
     * Kind picks the branch of run and fixes the types of target and payload: 6 is RelativeLayout
     * and CloseImageView, 7 is ListenerHolder and HostFragment, 13 is ErrorHolder and Exception,
     * 28 is AppStatusBuilder and the profile id string.
     */
    public final int kind;
    public final Object target;
    public Object payload;

    public CleverTapUiTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fills the same three fields as the first constructor, with the arguments in a different
     * order.
     */
    public CleverTapUiTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The lock is the shared profile map itself, so code that synchronizes on that map waits until
     * the copy has been decrypted and stored. Edits go into the copy only, and the shared map
     * keeps its values.
     */
    private final void persistLocalProfile() {
        synchronized ((HashMap) ((AppStatusBuilder) this.target).payload) {
            HashMap<String, Object> local = new HashMap<>((HashMap) ((AppStatusBuilder) this.target).payload);
            int result = 1;
            // Each sensitive key holding a String is decrypted with AES-GCM; absent keys and
            // values of other types pass through unchanged.
            for (String key : (HashSet<String>) SensitiveKeys.keys) {
                if (local.get(key) != null) {
                    Object profileValue = local.get(key);
                    if (profileValue instanceof String) {
                        AddressFormatter migrator = (AddressFormatter) ((AppStatusBuilder) this.target).encryptor;
                        String dVal = migrator.decrypt((String) profileValue, key, CryptHandler$EncryptionAlgorithm.AES_GCM);
                        // A failed decrypt keeps the encrypted value in the copy and sets result
                        // to 0, but the loop and the store go on. With two sensitive keys of which
                        // one fails, for example, the stored profile holds one plain and one
                        // encrypted value.
                        if (dVal == null) {
                            result = 0;
                            continue;
                        }
                        local.put(key, dVal);
                    }
                }
            }
            FailureLogEntry entry = new FailureLogEntry(local);
            // A single migration failure is recorded per store, however many keys failed.
            if (result == 0) {
                CleverTapMigrationCounter holder3 = (CleverTapMigrationCounter) ((AddressFormatter) ((AppStatusBuilder) this.target).encryptor).holder;
                holder3.recordMigrationFailure(false);
            }
            AppStatusBuilder holder2 = (AppStatusBuilder) this.target;
            // The profile is stored under the payload id together with the current device id; the
            // returned status is only logged.
            long st = ((ActBase2) holder2.databaseManager).loadDbAdapter((Context) holder2.context).storeUserProfile(entry, (String) this.payload, ((ActBase3) ((AppStatusBuilder) this.target).deviceInfo).getDeviceId());
            AppSupportUtils logger = ((CleverTapInstanceConfig) ((AppStatusBuilder) this.target).config).c();
            String str = ((CleverTapInstanceConfig) ((AppStatusBuilder) this.target).config).a;
            StringBuilder builder = new StringBuilder();
            builder.append("Persist Local Profile complete with status ");
            builder.append(st);
            builder.append(" for id ");
            builder.append((String) this.payload);
            logger.getClass();
            AppSupportUtils.logDebugChunked(builder.toString());
        }
    }

    @Override
    public final void run() {
        // Kinds other than 6, 7, 13 and 28 do nothing.
        switch (this.kind) {
            case 6: {
                CloseImageView close = (CloseImageView) this.payload;
                // Centres the button on the layout's top-right corner. With a measured width of 48
                // the half is 24, so a layout with right 600 and top 100 puts the button at x 576,
                // y 76. Integer division drops the remainder for odd widths, and the width is 0
                // until the button has been measured.
                int half = close.getMeasuredWidth() / 2;
                RelativeLayout layout =
                        (RelativeLayout) this.target;
                close.setX(layout.getRight() - half);
                close.setY(layout.getTop() - half);
                return;
            }
            case 7: {
                ListenerHolder handler =
                        (ListenerHolder) this.target;
                FragmentHolder listener = (FragmentHolder) handler.viewHolder;
                // 0 is View.VISIBLE, so the shown callback goes out only while the unread
                // indicator is visible. The indicator is set to 8, View.GONE, below in every case,
                // so a repeat run for the same holder skips the callback unless the indicator is
                // shown again.
                if (listener.unreadIndicator.getVisibility() == 0) {
                    HostFragment fragment = (HostFragment) this.payload;
                    InboxActivityRef act = null;
                    try {
                        // A failing lookup is swallowed and leaves act null; that skips the
                        // callback, but the unread state is still cleared below.
                        act = (InboxActivityRef) fragment.listenerRef.get();
                    } catch (Throwable ignored) {
                    }
                    if (act == null) {
                        AppSupportUtils.logDebugGate();
                    }
                    if (act != null) {
                        AppSupportUtils.logDebugGate();
                        fragment.getActivity().getBaseContext();
                        // The message is picked from the fragment's message list by the holder's
                        // position.
                        CTInboxMessage message =
                                (CTInboxMessage) fragment.messages.get(handler.position);
                        CTInboxActivity inbox = (CTInboxActivity) act;
                        String s = message.y;
                        AppSupportUtils.logDebugGate();
                        AppSupportUtils.logDebugGate();
                        InboxListener listenerRef = inbox.r();
                        if (listenerRef != null) {
                            CleverTapController button = (CleverTapController) listenerRef;
                            // The callback is posted as the "handleMessageDidShow" task to the
                            // executor of the instance for the listener's config, not run on this
                            // thread.
                            CleverTapTracker.from(button.state.config).executor()
                                    .postAsync("handleMessageDidShow", new ViewItem(8, button, message));
                        }
                    }
                }
                listener.unreadIndicator.setVisibility(8);
                ((CTInboxMessage) handler.message).x = true;
                return;
            }
            case 13: {
                Object tag = ((ErrorHolder) this.target).source;
                Exception e2 = (Exception) this.payload;
                int level = CleverTapController.logLevel;
                CleverTapAPI$LogLevel.INFO.intValue();
                return;
            }
            case 28:
                persistLocalProfile();
                return;

        }
    }
}
