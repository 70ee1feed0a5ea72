/*
 * Carries out a deferred open of an overflow popup for a MenuHolder. It first tells the menu's
 * callback that the menu mode changed, then shows the RevealHelper held in payload if the holder's
 * panel is attached to a window, and stores it as the holder's overflowPopup. Only kind 0 has any
 * behavior; every other kind makes run return without effect.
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
 * AppCompat's overflow-menu open runnable (the library's own copy runs inside appcompat); moved out of ActionRunnable, kind 0.
 */
public final class OverflowMenuOpenTask implements Runnable {
    /**
     * Selects the branch taken in run; only 0 does anything.
     */
    public final int kind;
    /**
     * Must be a MenuHolder when kind is 0, since run casts it without checking.
     */
    public final Object target;
    /**
     * For kind 0 this must be a RevealHelper, which run casts and then queries.
     */
    public Object payload;

    public OverflowMenuOpenTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean flag is accepted but never stored or read, and payload comes before target here,
     * unlike the other constructor.
     */
    public OverflowMenuOpenTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 0 match no case, so run ends without touching target or payload.
        switch (this.kind) {
            case 0: {
                MenuHolder host = (MenuHolder) this.target;

                MenuInstance menuInstance = host.menu;
                // A null menu or callback skips only the notification; the popup step below still
                // runs.
                if (menuInstance != null) {
                    MenuListener menuListener = menuInstance.callback;
                    if (menuListener != null) {
                        menuListener.onMenuModeChange(menuInstance);
                    }
                }
                // The cast fails with ClassCastException if menuView is set to something that is
                // not a View.
                View panel = (View) host.menuView;
                // Without a window token the panel is detached, so nothing is shown.
                if (panel != null && panel.getWindowToken() != null) {
                    // Read only after the panel check, so a null payload goes unnoticed while the
                    // panel is detached, but causes a NullPointerException once it is attached.
                    RevealHelper anim = (RevealHelper) this.payload;
                    if (!anim.isShowing()) {
                        if (anim.anchorView != null) {
                            // The popup is shown only if its anchor is set. Otherwise no popup is
                            // recorded.
                            anim.show(0, 0, false, false);
                            host.overflowPopup = anim;
                        }
                    } else {
                        // A popup that is already showing is recorded without calling show again.
                        host.overflowPopup = anim;
                    }
                }
                // The posted runnable reference is cleared in every case, so a new open request
                // can be posted.
                host.postedOpenRunnable = null;
                return;
            }
        }
    }
}
