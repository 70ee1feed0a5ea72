/*
 * Reacts to a delivered list of display units by reading the first unit's custom extras. Its
 * native display type selects one JSON extra, which is parsed into a model. The result is a posted
 * feature-explorer event, a blocking rating dialog held back by a cool-down kept in preferences,
 * or a trial-end reminder sheet. State is shared through App statics (the current activity, the
 * JSON parser, the active dialog count), the shared DispatchHolder that keeps the shown rating
 * dialog, and the CleverTapTracker singleton used to record views. Each branch does nothing when
 * its extra is missing or empty, or when parsing gives null.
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
 * The app part of ActionRunnable kind 9: App.onDisplayUnitsLoaded, the display-unit listener that
 * App registers with CleverTap, which calls it on the main thread with the units it loaded (target
 * the App, payload the units). The first unit's native display type picks the feature explorer
 * (107), the rating dialog (111) or the trial-end reminder (105, 106). CleverTap's own hand-over,
 * merged into the same kind, stands apart in CleverTapDisplayUnitNotifyTask.
 */
public final class DisplayUnitsLoadedTask implements Runnable {
    /**
     * The object the listener was registered on. It is cast to DisplayUnitListener and then to
     * App, so anything other than the App instance throws ClassCastException at the start of run.
     */
    public final Object target;
    /**
     * Expected to be an ArrayList whose elements are CleverTapDisplayUnit. An element of another
     * type throws ClassCastException when the first one is cast.
     */
    public Object payload;

    public DisplayUnitsLoadedTask(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        {
                    // The listener cast only checks the type. The App reference taken next is what
                    // gives the trial-end branch access to activeDialogCount.
                    DisplayUnitListener unitListener = (DisplayUnitListener) this.target;
                    ArrayList list = (ArrayList) this.payload;
                    App app = (App) unitListener;
                    // The shared parser turns each branch's JSON extra into its model. Its
                    // fromJson takes the target class first and the JSON text second.
                    JsonParser gson = App.jsonParser;
                    gson.toJson(list);
                    // Only the first display unit is looked at. An empty list throws
                    // IndexOutOfBoundsException.
                    CleverTapDisplayUnit unit = (CleverTapDisplayUnit) list.get(0);

                    // A null first unit ends the run with no effect.
                    if (unit != null) {
                        // Every value read from these extras is cast to String, so an extra that
                        // holds another type throws ClassCastException instead of being skipped.
                        HashMap unitMap = unit.getCustomExtras();
                        String displayType = (String) unitMap.get("native_display_type");
                        // Only the types 107, 111, 105 and 106 are handled. A missing, empty or
                        // other type leaves run with no effect.
                        if (displayType != null && !displayType.isEmpty()) {
                            if (displayType.equals("107")) {
                                String obj = (String) unitMap.get("feature_explorer_data");
                                if (obj != null && !obj.isEmpty()) {
                                    // The live activity is only a gate here. It is not used to
                                    // show anything, but the event is posted only while one
                                    // exists.
                                    Reference activity = App.currentActivity;
                                    if (activity != null && activity.get() != null) {
                                        FeatureExplorerListModel model = gson.fromJson(FeatureExplorerListModel.class, obj);
                                        if (model != null) {
                                            ArrayList<FeatureExplorerModel> list2 = model.featureExplorerModels;
                                            // A parsed model whose explorer list is null or empty
                                            // is dropped, so a posted event never carries an empty
                                            // list.
                                            if (list2 != null && !list2.isEmpty()) {
                                                // The unit id is copied onto the model before
                                                // posting, so the event carries it.
                                                model.unitID = unit.getUnitID();
                                                // The event is posted only if something subscribes
                                                // to it. Otherwise the model is dropped without
                                                // notice.
                                                if (EventBusHelper.hasSubscriberFor(FeatureExplorerDisplay.class)) {
                                                    FeatureExplorerDisplay featureExplorerEvent = new FeatureExplorerDisplay();
                                                    featureExplorerEvent.featureExplorerListModel = model;
                                                    EventBusHelper.post(featureExplorerEvent);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (displayType.equals("111")) {
                                String obj2 = (String) unitMap.get("data_rating_feedback");
                                if (obj2 != null && !obj2.isEmpty()) {
                                    RatingInfoModel ratingInfoModel = gson.fromJson(RatingInfoModel.class, obj2);
                                    // The current time with its millisecond field cleared. For
                                    // example, 12:00:05.873 becomes 12:00:05.000, so the value
                                    // saved below is a whole number of seconds.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.clear(Calendar.MILLISECOND);
                                    long millis = calendar.getTimeInMillis();
                                    // This is the time saved by an earlier run that passed the
                                    // check below.
                                    long lastTime = PrefsHelper.getLong("LAST_RATING_TIME_NEW");
                                    // The gap is in whole hours, rounded to the nearest hour: 3.4
                                    // hours gives 3. With no saved time (0), the gap is set to the
                                    // threshold, so the first check always passes.
                                    int diffInHrs = lastTime != 0 ? Math.round((float) Math.abs(millis - lastTime) / 3600000.0F) : (ratingInfoModel != null ? ratingInfoModel.ratingThreshold : 0);
                                    // Worked example with a threshold of 24: a saved time 30 hours
                                    // ago gives 30, which passes and shows the dialog; 10 hours
                                    // ago gives 10, and nothing happens. Because of Math.abs, a
                                    // saved time 30 hours in the future counts the same as 30
                                    // hours ago. A null model fails this check whatever the gap.
                                    if (ratingInfoModel != null && diffInHrs >= ratingInfoModel.ratingThreshold) {
                                        // The time is saved before the dialog is built, so a
                                        // failure to show it still restarts the waiting period.
                                        PrefsHelper.putLong(millis, "LAST_RATING_TIME_NEW");
                                        // A model without rating data stops here, with the time
                                        // already saved.
                                        if (ratingInfoModel.ratingData != null) {
                                            ratingInfoModel.unitID = unit.getUnitID();
                                            // The holder is created with kind 20 on first use and
                                            // reused on later runs, so dismissDialog reaches the
                                            // dialog stored by an earlier run.
                                            if (DispatchHolder.secondaryInstance == null) {
                                                DispatchHolder.secondaryInstance = new DispatchHolder(20);
                                            }
                                            DispatchHolder dialogUtil = DispatchHolder.secondaryInstance;

                                            try {
                                                // Any earlier dialog is dismissed first, so at most
                                                // one rating dialog is held at a time.
                                                dialogUtil.dismissDialog();

                                                // If no activity is left, the earlier dialog has
                                                // still been dismissed and no new one replaces it.
                                                Reference activityRef = App.currentActivity;
                                                if (activityRef != null) {
                                                    // The current activity must be an ActBase. Another
                                                    // type throws ClassCastException, which the catch
                                                    // below prints.
                                                    ActBase act = (ActBase) activityRef.get();
                                                    if (act != null) {
                                                        RatingData data = ratingInfoModel.ratingData;
                                                        if (data != null) {
                                                            String title = data.title;
                                                            String message = data.description;
                                                            String positiveBtn = data.buttonPositive;
                                                            String negativeBtn = data.buttonNegative;
                                                            AlertDialogBuilder builder = new AlertDialogBuilder(act);
                                                            // Title and description share one centred content
                                                            // text, separated by a blank line.
                                                            builder.content = title + "\n\n" + message;
                                                            builder.contentGravity = GravityEnum.CENTER;
                                                            builder.positiveText = positiveBtn;
                                                            builder.negativeText = negativeBtn;
                                                            // Neither back nor a touch outside closes the
                                                            // dialog, so the user has to pick one of the two
                                                            // buttons.
                                                            builder.cancelable = false;
                                                            builder.cancelOnTouchOutside = false;
                                                            // The last argument tells the two listeners apart: 0
                                                            // for the positive button, 1 for the negative.
                                                            builder.onPositive = new RatingSubmitListener(dialogUtil, ratingInfoModel, 0);
                                                            builder.onNegative = new RatingSubmitListener(dialogUtil, ratingInfoModel, 1);
                                                            // The shown dialog is stored on the shared holder,
                                                            // so the next run's dismissDialog can close it.
                                                            dialogUtil.target = builder.show();
                                                            // A view is tracked only when the unit carries a
                                                            // non-empty id.
                                                            if (ratingInfoModel.unitID.length() > 0) {
                                                                CleverTapTracker analytics;
                                                                // The tracker singleton is created lazily under the
                                                                // class lock, so concurrent callers get one
                                                                // instance. The trial-end branch repeats the same
                                                                // pattern.
                                                                synchronized (CleverTapTracker.class) {
                                                                    if (CleverTapTracker.instance == null) {
                                                                        CleverTapTracker.instance = new CleverTapTracker();
                                                                    }
                                                                    analytics = CleverTapTracker.instance;
                                                                }
                                                                if (analytics != null) {
                                                                    // The view is recorded only when an API instance
                                                                    // comes back. A null API skips tracking while the
                                                                    // dialog stays up.
                                                                    com.clevertap.android.sdk.CleverTapAPI analyticsInstance = analytics.getCleverTapApi(App.appContext);
                                                                    if (analyticsInstance != null) {
                                                                        analyticsInstance.pushDisplayUnitViewedEventForID(ratingInfoModel.unitID);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Exceptions while showing the dialog are printed
                                                // and swallowed. The saved time stays updated.
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else if (displayType.equals("105")
                                    || displayType.equals("106")) {
                                // The trial-end reminder reads its own extra, and both accepted
                                // types share this path.
                                String obj3 = (String) unitMap.get("data_trial_end_reminder");
                                if (obj3 != null && !obj3.isEmpty()) {
                                    Reference act = App.currentActivity;
                                    // The sheet is shown only while an activity is alive and no
                                    // other dialog is counted as active.
                                    if (act != null && act.get() != null && app.activeDialogCount <= 0) {
                                        TrialEndReminderInfoModel trialEndReminderInfoModel =
                                                gson.fromJson(TrialEndReminderInfoModel.class, obj3);
                                        if (trialEndReminderInfoModel != null
                                                && trialEndReminderInfoModel.trialEndReminderModel != null) {
                                            trialEndReminderInfoModel.unitID = unit.getUnitID();
                                            // The display type is kept on the model, so the sheet
                                            // can tell the two accepted types apart.
                                            trialEndReminderInfoModel.type = displayType;
                                            TrialEndReminderBottomSheet bottomSheetDialogFragment = new TrialEndReminderBottomSheet();
                                            bottomSheetDialogFragment.reminderInfo = trialEndReminderInfoModel;
                                            // The fragment manager comes from a fresh read of the
                                            // current activity, which must be an ActBase.
                                            FragmentManager fragmentManager = ((ActBase) App.currentActivity.get()).getSupportFragmentManager();
                                            // Showing a DialogFragment after the host has saved
                                            // its state would make the commit throw
                                            // IllegalStateException, so the sheet is skipped then.
                                            // The tag lookup keeps a second sheet from stacking on
                                            // one already shown.
                                            if (!fragmentManager.isStateSaved()
                                                    && fragmentManager.findFragmentByTag(TrialEndReminderBottomSheet.class.getName()) == null) {
                                                // The class name is used as the tag, the same one
                                                // the lookup above searches for.
                                                bottomSheetDialogFragment.show(fragmentManager, TrialEndReminderBottomSheet.class.getName());
                                                String unitID = trialEndReminderInfoModel.unitID;
                                                if (unitID != null && !unitID.isEmpty()) {
                                                    CleverTapTracker analytics2;
                                                    synchronized (CleverTapTracker.class) {
                                                        if (CleverTapTracker.instance == null) {
                                                            CleverTapTracker.instance = new CleverTapTracker();
                                                        }
                                                        analytics2 = CleverTapTracker.instance;
                                                    }
                                                    // The view is recorded only after the sheet was
                                                    // handed to the fragment manager. Unlike the rating
                                                    // branch, this call has no surrounding catch, so an
                                                    // exception here leaves run.
                                                    Objects.requireNonNull(analytics2).getCleverTapApi(App.appContext).pushDisplayUnitViewedEventForID(trialEndReminderInfoModel.unitID);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                return;
        }
    }
}
