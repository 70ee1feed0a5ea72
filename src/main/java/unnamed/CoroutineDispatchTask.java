/*
 * A Runnable whose run() does one of three things chosen by kind, with target and payload meaning
 * different objects for each kind. Kind 21 resumes a ComponentRegistrar2 undispatched with Unit on
 * the HandlerScheduler in target. Kind 26 resumes an intercepted continuation with the Throwable
 * in target as a failure. Kind 27 drains tasks from the CancelResultCallback2 in target, starting
 * with the Runnable in payload, and re-dispatches itself when it gives the thread back. Any other
 * kind does nothing.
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
 * kotlinx.coroutines dispatch internals (the library's own copy runs inside kotlinx-coroutines); moved out of ActionRunnable, kinds 21, 26, 27.
 */
public final class CoroutineDispatchTask implements Runnable {
    /**
     * Picks the branch in run(); only 21, 26 and 27 do anything.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final, because kind 27 overwrites it with each next task, so the same object carries its
     * progress across re-dispatches.
     */
    public Object payload;

    public CoroutineDispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean is ignored; this form only takes the same values in a different argument order.
     */
    public CoroutineDispatchTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                ((ComponentRegistrar2) this
                        .payload).resumeUndispatched((HandlerScheduler) this.target, Unit.INSTANCE);
                return;
            case 26: {
                Continuation continuation = CoroutineUtils.intercepted((Continuation) this.payload);
                Result.Companion companion = Result.Companion;
                // createFailure wraps the Throwable so that resumeWith makes the suspended caller
                // throw it.
                continuation.resumeWith(ResultKt.createFailure((Throwable) this.target));
                return;
            }
            case 27: {
                CancelResultCallback2 dispatcher;
                BaseDispatcher parent;
                // Local, so the count starts at 0 again each time run() is entered after a
                // re-dispatch.
                int taskCounter = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable cause) {
                        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                        FatalExceptionHandler.handle(emptyCoroutineContext, cause);
                    }
                    dispatcher = (CancelResultCallback2) this.target;
                    Runnable task = dispatcher.nextTask();
                    // An empty queue ends the drain without any re-dispatch.
                    if (task == null) {
                        return;
                    }
                    this.payload = task;
                    // after 16 tasks in a row, hand the thread back if the dispatcher asks for it
                    if (++taskCounter < 16) {
                        continue;
                    }
                    // Reached once taskCounter hits 16; it never drops back, so if the parent says
                    // no dispatch is needed, the parent is asked again after every later task (17,
                    // 18 and so on).
                    parent = dispatcher.dispatcher;
                    if (parent.isDispatchNeeded(dispatcher)) {
                        break;
                    }
                }
                // payload already holds the next task not yet run, so dispatching this same object
                // lets the drain continue where it stopped.
                parent.dispatch(dispatcher, this);
                return;
            }

        }
    }
}
