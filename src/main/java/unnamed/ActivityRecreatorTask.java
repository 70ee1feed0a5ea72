/*
 * Runs one step, chosen by kind, when posted. Kind 1 hands target to a lifecycle watcher as its
 * pending token, kind 2 unregisters a watcher from the Application, and kind 3 stops an activity
 * through reflection on an activity-thread object. Both constructors fill the same three fields;
 * the second takes payload first and kind last. Any other kind makes run return without doing
 * anything.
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
 * AppCompat ActivityRecreator's posted steps (the library's own copy runs inside appcompat); moved out of ActionRunnable, kinds 1-3.
 */
public final class ActivityRecreatorTask implements Runnable {
    /**
     * Read once per run to pick the branch; it is final, so one task always performs the same
     * step.
     */
    public final int kind;
    /**
     * Kind 1: the token stored; kind 2: the watcher unregistered; kind 3: the token passed as the
     * stop method's first argument.
     */
    public final Object target;
    /**
     * Kind 1: the watcher; kind 2: the Application; kind 3: the object the stop method is invoked
     * on. Unlike the other fields, it is not final.
     */
    public Object payload;

    public ActivityRecreatorTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ActivityRecreatorTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Only assigns the field, with no check, so a later kind 1 run overwrites an
                // earlier token.
                ActivityLifecycleWatcher watcher = (ActivityLifecycleWatcher) this.payload;
                watcher.pendingToken = this.target;
                return;
            }
            case 2: {
                Application app = (Application) this.payload;
                ActivityLifecycleWatcher watcher2 = (ActivityLifecycleWatcher) this.target;
                app.unregisterActivityLifecycleCallbacks(watcher2);
                return;
            }
            case 3: {
                try {
                    Method m = ActivityRecreator.stopWithReasonMethod;
                    Object token = this.target;
                    Object activityThread = this.payload;
                    // The variant that takes a reason string is preferred. The two-argument method
                    // is the fallback when it is absent.
                    if (m != null) {
                        // The arguments are the token, false and a fixed reason string; on
                        // success, the step returns without trying the two-argument method.
                        m.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    // Reached only when no reason-taking method was found; it gets the token and
                    // false.
                    ActivityRecreator.stopMethod.invoke(activityThread, token, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, a null message and every other throwable are
                    // swallowed.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        // For example, an IllegalStateException with the message "Unable to stop
                        // activity" is a subclass, so it ends here silently.
                        return;
                    } else {
                        // A plain RuntimeException starting "Unable to stop" leaves run and
                        // reaches whatever executes this task.
                        throw e;
                    }
                } catch (Throwable th) {
                    // Reflection errors and every other non-runtime throwable end the step without
                    // any report.
                    return;
                }
            }
        }
    }
}
