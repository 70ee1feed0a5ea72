/*
 * Finishes an ActionTask once its background work has produced a result. run decides whether the
 * result in payload reaches the slot's listener, or whether the slot moves on to its next pending
 * task. The branch depends on the task's cancelled flag, the slot's task and cancellingTask
 * fields, and the slot's abandoned flag. The switch has only a default branch, so every kind runs
 * the same steps.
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
 * androidx loader ModernAsyncTask's finish step (the library's own copy runs inside loader); moved out of ActionRunnable, default kind.
 */
public final class ModernAsyncTaskFinisher implements Runnable {
    public final int kind;
    /**
     * This must be an ActionTask by the time run is called, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * This is the result to deliver. It is handed to the listener unchanged, null included.
     */
    public Object payload;

    public ModernAsyncTaskFinisher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The argument order differs from the other constructor: payload comes first and kind comes
     * last.
     */
    public ModernAsyncTaskFinisher(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ActionTask holder = (ActionTask) this.target;
                Object localTag = this.payload;

                // A cancelled task never delivers its result. If it was the cancelling task, the
                // next pending task is started.
                if (holder.cancelled.get()) {
                    TaskSlot slot = holder.slot;
                    // The comparison is by identity. Only the task the slot recorded as cancelling
                    // clears that field and starts the next pending task. Any other cancelled task
                    // leaves the slot untouched.
                    if (slot.cancellingTask == holder) {
                        SystemClock.uptimeMillis();
                        slot.cancellingTask = null;
                        slot.executePendingTask();
                    }
                } else {
                    TaskSlot slot2 = holder.slot;
                    // The slot no longer holds this task, so it is handled like a finished
                    // cancellation and the result is not delivered.
                    if (slot2.task != holder) {
                        // A superseded task that is also the slot's cancelling one frees the slot
                        // the same way as in the cancelled branch above.
                        if (slot2.cancellingTask == holder) {
                            SystemClock.uptimeMillis();
                            slot2.cancellingTask = null;
                            slot2.executePendingTask();
                        }
                    } else if (!slot2.abandoned) {
                        // Reached only when this task is still the slot's current task and the
                        // slot is not abandoned. An abandoned slot drops the result and keeps its
                        // task field as it was.
                        SystemClock.uptimeMillis();
                        // Clearing task before delivery means the slot holds no running task by
                        // the time the listener sees the result.
                        slot2.task = null;
                        // With no listener set, the result is dropped, but task has still been
                        // cleared and the status below is still set.
                        TaskHandler handler = slot2.listener;
                        if (handler != null) {
                            // setValue is used only on the main thread. postValue is used from any
                            // other thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                handler.setValue(localTag);
                            } else {
                                handler.postValue(localTag);
                            }
                        }
                    }
                }
                // The task is marked finished in every branch, including cancelled and superseded
                // ones.
                holder.status = ModernAsyncTask$Status.FINISHED;
                return;
            }
        }
    }
}
