/*
 * Runs one deferred action chosen by kind: kind 11 puts the PendingWork held in payload onto the
 * queue of the ObserverHolder held in target. target is fixed at construction, while payload can
 * still be reassigned. Both are cast only inside run, so their types are checked when the task
 * runs, not when it is built.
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
 * A library's enqueue of one pending work item; moved out of ActionRunnable, kind 11.
 */
public final class PendingWorkEnqueueTask implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public PendingWorkEnqueueTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload before target, the reverse of the three-argument constructor. Swapping the
     * arguments would put the holder in payload and make the casts in run fail. The boolean is
     * accepted but not kept.
     */
    public PendingWorkEnqueueTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 11 has a case; any other kind returns from run without doing anything and
        // without throwing.
        switch (this.kind) {
            case 11: {
                BuddyRepository repository = BuddyRepository.getInstance();
                int count = ObserverHolder.instanceCount;
                // target must be an ObserverHolder and payload a PendingWork, or these casts throw
                // before anything is enqueued.
                ObserverHolder have = (ObserverHolder) this.target;
                // enqueue takes an array, so the single item is wrapped in a one-element array. A
                // null payload becomes a null element rather than being rejected.
                PendingWork[] array = new PendingWork[]{(PendingWork) this.payload};
                repository.getClass();
                // The work goes into the holder's own queue field, so every task built with the
                // same target feeds the same queue.
                have.queue.enqueue(array);

                return;
            }
        }
    }
}
