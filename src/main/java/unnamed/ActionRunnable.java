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

import com.afollestad.materialdialogs.GravityEnum;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.customviews.CloseImageView;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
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
 * Runs one of several unrelated actions; {@link #kind} selects which one.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the action run performs; only 25 has an action here, and any other value makes run
     * return without doing anything.
     */
    public final int kind;
    /**
     * For kind 25 this must be a Context, since run casts it and starts the activity from it.
     */
    public final Object target;
    /**
     * For kind 25 this must be a HashMap of String keys, or the cast in run throws
     * ClassCastException.
     */
    public Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes the same values as the other constructor in a different order; the boolean is not
     * stored.
     */
    public ActionRunnable(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 25: {
                SdkHub sdk = SdkHub.instance;

                // The cast is unchecked, so non-String keys would only fail later, where code
                // reads them as Strings.
                HashMap<String, Object> data = (HashMap<String, Object>) this.payload;
                // Works on a copy so that the renaming and the added flag below leave the caller's
                // map unchanged.
                HashMap<String, Object> map = new HashMap<>(data);
                // Renames customIssueFields to cifs only when cifs is absent; if both keys are
                // present, both stay as they are, so an existing cifs is never overwritten.
                if (map.containsKey("customIssueFields") && !map.containsKey("cifs")) {
                    map.put("cifs", map.remove("customIssueFields"));
                }
                // Overwrites any enableLogging the caller passed, so the hub's own setting always
                // wins.
                map.put("enableLogging", sdk.loggingEnabled);
                SdkHub.ConfigStore auth = sdk.configStore;
                // Throws NullPointerException here if the hub has no config store, before anything
                // is serialized or written.
                auth.getClass();
                String configStr = GeoUtils.toJson(map);
                // The whole adjusted map is saved as one JSON string under the key config, before
                // the activity is started.
                auth.store.putString("config", configStr);
                Context context = (Context) this.target;

                Intent intent = new Intent(context, HSMainActivity.class);
                // These extras tell the started activity which mode it runs in and that it was
                // opened through the API.
                intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
                intent.putExtra("source", "api");
                context.startActivity(intent);
                return;
            }
        }
    }
}
