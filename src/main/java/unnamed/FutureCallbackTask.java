/*
 * Hands the outcome of a future to a callback when run, and describes itself, callback included,
 * in toString. Only kind 15 has behavior: run takes the ResultCallback from target and the
 * FutureSetter from payload, and calls exactly one of onFailure or onSuccess on the callback. Any
 * other kind makes run return with no effect and makes toString use Object's form.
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
 * Guava Futures callback listener (the library's own copy runs inside guava; the app uses Futures.addCallback); moved out of ActionRunnable, kind 15.
 */
public final class FutureCallbackTask implements Runnable {
    /**
     * Selects the branch in both run and toString; 15 is the only value handled.
     */
    public final int kind;
    public final Object target;
    /**
     * Unlike kind and target, this field is not final; run uses whatever value it holds at the
     * time it runs.
     */
    public Object payload;

    public FutureCallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the first constructor, taking payload, target and kind in a
     * different order.
     */
    public FutureCallbackTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15: {
                // Both casts come before the future is looked at, so a wrong target or payload
                // type throws ClassCastException rather than reaching onFailure.
                ResultCallback callback = (ResultCallback) this.target;
                FutureSetter future = (FutureSetter) this.payload;

                // A failure the future already holds is taken directly, without getting its value.
                Throwable failure
                        = future instanceof CompletableFuture2 ? ((CompletableFuture2) future).tryInternalFastPathGetFailure() : null;
                // A null here, or a future that is not a CompletableFuture2, sends control to the
                // normal read below.
                if (failure != null) {
                    callback.onFailure(failure);
                } else {
                    Object result;
                    try {
                        // Any exception from reading the value is sorted by the two catch blocks
                        // into exactly one onFailure call.
                        result = com.google.common.util.concurrent.d.b(future);
                    } catch (ExecutionException e3) {
                        // The cause is passed on, not the ExecutionException that wraps it.
                        callback.onFailure(e3.getCause());
                        // Returning keeps onSuccess from also running after a failure was
                        // reported. An ExecutionException built without a cause hands onFailure a
                        // null.
                        return;
                    } catch (Throwable e4) {
                        // Any other throwable, unchecked exceptions and errors included, is passed
                        // on unwrapped.
                        callback.onFailure(e4);
                        return;
                    }
                    // onSuccess runs outside the try, so an exception it throws is not reported
                    // back through onFailure.
                    callback.onSuccess(result);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15: {
                // The description starts from ListFormatter.describe(this). A new entry is linked
                // after its current tail and then becomes the tail, so entries stay in the order
                // they were added.
                DrmSessionHolder helper = ListFormatter.describe(this);
                AddressFormatter profile = (AddressFormatter) helper.tail;
                AddressFormatter caller = new AddressFormatter();
                profile.next = caller;
                helper.tail = caller;
                // The callback is appended as one more entry of this runnable's description.
                caller.holder = (ResultCallback) this.target;
                return helper.toString();
            }
            // Any other kind prints the class name and hash code, as Object.toString does.
            default:
                return super.toString();
        }
    }
}
