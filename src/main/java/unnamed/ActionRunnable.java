package unnamed;

import org.json.JSONArray;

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
 * Runs one of several unrelated actions; {@link #kind} selects which one.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ActionRunnable(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public ActionRunnable(MessageQueueHolder queue) {
        this.kind = 5;
        this.target = queue;
        this.payload = new MetadataSource(6);
    }

    private final void persistLocalProfile() {
        // The lock is on the shared profile map, so any writer to that map must hold the same lock
        // for this copy to be consistent.
        synchronized ((HashMap) ((AppStatusBuilder) this.target).payload) {
            // The work happens on a copy, so decrypted values never go back into the shared map.
            HashMap<String, Object> local = new HashMap<>((HashMap) ((AppStatusBuilder) this.target).payload);
            int result = 1;
            // Only keys listed in SensitiveKeys are decrypted. Absent or null entries are skipped,
            // and non-string values are kept as stored.
            for (String key : (HashSet<String>) SensitiveKeys.keys) {
                if (local.get(key) != null) {
                    Object profileValue = local.get(key);
                    if (profileValue instanceof String) {
                        AddressFormatter migrator = (AddressFormatter) ((AppStatusBuilder) this.target).encryptor;
                        String dVal = migrator.decrypt((String) profileValue, key, CryptHandler$EncryptionAlgorithm.AES_GCM);
                        // If decryption fails, the copy keeps the stored value for that key, and
                        // the loop carries on with the other keys.
                        if (dVal == null) {
                            result = 0;
                            continue;
                        }
                        local.put(key, dVal);
                    }
                }
            }
            FailureLogEntry entry = new FailureLogEntry(local);
            // Any number of failed keys leads to a single failure report per call.
            if (result == 0) {
                AdapterHolder holder3 = (AdapterHolder) ((AddressFormatter) ((AppStatusBuilder) this.target).encryptor).holder;
                holder3.recordMigrationFailure(false);
            }
            AppStatusBuilder holder2 = (AppStatusBuilder) this.target;
            // payload is the id the profile is stored under, together with the device id.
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
        switch (this.kind) {
            case 0: {
                MenuHolder host = (MenuHolder) this.target;

                MenuInstance menuInstance = host.menu;
                if (menuInstance != null) {
                    MenuListener menuListener = menuInstance.callback;
                    if (menuListener != null) {
                        menuListener.onMenuClosed(menuInstance);
                    }
                }
                View panel = (View) host.menuView;
                // Without a window token the panel is detached, so nothing is shown.
                if (panel != null && panel.getWindowToken() != null) {
                    RevealHelper anim = (RevealHelper) this.payload;
                    if (!anim.isShowing()) {
                        if (anim.anchorView != null) {
                            // The popup is shown only if its anchor is set. Otherwise no popup is
                            // recorded.
                            anim.show(0, 0, false, false);
                            host.overflowPopup = anim;
                        }
                    } else {
                        host.overflowPopup = anim;
                    }
                }
                // The posted runnable reference is cleared in every case, so a new open request
                // can be posted.
                host.postedOpenRunnable = null;
                return;
            }
            case 1: {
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
                        m.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreator.stopMethod.invoke(activityThread, token, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, a null message and every other throwable are
                    // swallowed.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    } else {
                        throw e;
                    }
                } catch (Throwable th) {
                    return;
                }
            }
            case 4: {
                DiffHolder helper = (DiffHolder) this.target;
                AsyncListDiffer differ = (AsyncListDiffer) helper.differ;

                // The result is applied only if no newer list was submitted while the diff ran. A
                // stale result is dropped entirely, including its commit callback.
                if (differ.generation == helper.runGeneration) {
                    List oldList = differ.readOnlyList;
                    // The new list is installed before any update is dispatched, so callbacks that
                    // read the list already see the new contents.
                    differ.readOnlyList = Collections.unmodifiableList(differ.list = helper.newList);
                    DiffResult result = (DiffResult) this.payload;

                    ArrayList snakes = result.snakes;
                    ListUpdateCallback callback2 = differ.callback;
                    BatchingCallback batchingCallback2 = new BatchingCallback(callback2);
                    ArrayDeque postponedUpdates = new ArrayDeque();
                    // listSize follows the list's size as updates go out. It starts at the old
                    // size, shrinks on each removal and grows on each insertion.
                    int listSize = result.oldSize;
                    int posNew = result.newSize;
                    int posOld = listSize;
                    // Snakes are walked from last to first, so every update lands at or after the
                    // current position and never shifts the indices still to be visited earlier in
                    // the list.
                    for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
                        Snake snake = (Snake) snakes.get(snakeIndex);
                        int endOld = snake.oldPos + snake.size;
                        int endNew = snake.newPos + snake.size;
                        while (true) {
                            if (posOld <= endOld) {
                                break;
                            }
                            posOld--;
                            int status = result.oldItemStatuses[posOld];
                            // The low four bits of a status are flags and the rest is the partner
                            // index. A nonzero value under mask 12 means the item was matched at
                            // another position, so it is handled as a move rather than a removal.
                            if ((status & 12) != 0) {
                                int newPos = status >> 4;
                                PostponedUpdate update = DiffResult.findMatchingItem(postponedUpdates, newPos, false);
                                if (update != null) {
                                    // Postponed updates store their distance from the end of the
                                    // list, which earlier-positioned updates do not change. With
                                    // listSize 10 and currentPos 2, the item now sits at index 7.
                                    int updatePos = (listSize - update.currentPos) - 1;
                                    batchingCallback2.onMoved(posOld, updatePos);
                                    if ((status & 4) != 0) {
                                        batchingCallback2.onChanged(updatePos, 1, result.callback.changePayload(posOld, newPos));
                                    }
                                } else {
                                    // No partner insertion has been seen yet, so the removal is
                                    // held back with its offset from the end until the matching
                                    // insertion shows up.
                                    postponedUpdates.add(new PostponedUpdate(posOld, (listSize - posOld) - 1, true));
                                }
                            } else {
                                // one removed item at posOld, merged into a pending removal where possible
                                if (batchingCallback2.lastEventType == 2
                                        && batchingCallback2.lastEventPosition >= posOld
                                        && batchingCallback2.lastEventPosition <= posOld + 1) {
                                    // A removal at posOld joins the pending one when that one
                                    // starts at posOld or posOld + 1. The batch start then moves
                                    // down to posOld.
                                    batchingCallback2.lastEventCount++;
                                    batchingCallback2.lastEventPosition = posOld;
                                } else {
                                    batchingCallback2.dispatchLastEvent();
                                    batchingCallback2.lastEventPosition = posOld;
                                    batchingCallback2.lastEventCount = 1;
                                    batchingCallback2.lastEventType = 2;
                                }
                                listSize--;
                            }
                        }
                        while (posNew > endNew) {
                            posNew--;
                            int status2 = result.newItemStatuses[posNew];
                            if ((status2 & 12) != 0) {
                                int newPos2 = status2 >> 4;
                                PostponedUpdate update2 = DiffResult.findMatchingItem(postponedUpdates, newPos2, true);
                                if (update2 == null) {
                                    // This insertion has no removed partner yet, so it is held
                                    // back with its offset from the end, which is listSize -
                                    // posOld.
                                    postponedUpdates.add(new PostponedUpdate(posNew, listSize - posOld, false));
                                } else {
                                    // The partner was removed earlier, so that item is moved into
                                    // posOld instead of being removed and inserted.
                                    batchingCallback2.onMoved((listSize - update2.currentPos) - 1, posOld);
                                    if ((status2 & 4) != 0) {
                                        batchingCallback2.onChanged(posOld, 1, result.callback.changePayload(newPos2, posNew));
                                    }
                                }
                            } else {
                                // one inserted item at posOld, merged into a pending insertion where possible
                                if (batchingCallback2.lastEventType == 1
                                        && posOld >= batchingCallback2.lastEventPosition
                                        && posOld <= batchingCallback2.lastEventPosition + batchingCallback2.lastEventCount) {
                                    batchingCallback2.lastEventCount++;
                                    // The start is kept at the lowest index, so the merged batch
                                    // still describes one contiguous run.
                                    batchingCallback2.lastEventPosition = Math.min(posOld, batchingCallback2.lastEventPosition);
                                } else {
                                    batchingCallback2.dispatchLastEvent();
                                    batchingCallback2.lastEventPosition = posOld;
                                    batchingCallback2.lastEventCount = 1;
                                    batchingCallback2.lastEventType = 1;
                                }
                                listSize++;
                            }
                        }
                        int oldIndex = snake.oldPos;
                        int newIndexToDispatch = snake.newPos;
                        // Items inside a snake stay where they are. A change is dispatched only
                        // when the flags are exactly 2, meaning changed but not moved.
                        for (int snakeIndex2 = 0; snakeIndex2 < snake.size; snakeIndex2++) {
                            if ((result.oldItemStatuses[oldIndex] & 15) == 2) {
                                batchingCallback2.onChanged(oldIndex, 1, result.callback.changePayload(oldIndex, newIndexToDispatch));
                            }
                            oldIndex++;
                            newIndexToDispatch++;
                        }
                        // The cursors move to this snake's start, so the next, earlier snake only
                        // processes the gap in front of it.
                        posOld = snake.oldPos;
                        posNew = snake.newPos;
                    }
                    // The last batched event has to be flushed before listeners hear that the list
                    // changed.
                    batchingCallback2.dispatchLastEvent();
                    differ.onCurrentListChanged(oldList, (Runnable) helper.commitCallback);
                }
                return;
            }
            case 5: {
                MessagePair pair =
                        ((MetadataSource) this.payload).poll();
                // Each runnable of this kind consumes exactly one queued post, so an empty queue
                // is an error.
                if (pair == null) {
                    throw new IllegalStateException(
                            "No pending post available");
                }
                ((MessageQueueHolder) this.target).dispatch(pair);
                return;
            }
            case 6: {
                CloseImageView close = (CloseImageView) this.payload;
                // The button is centred on the layout's top-right corner. Half the width is used
                // for both axes: a width of 40 puts it at right - 20, top - 20. It must run after
                // measurement.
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
                // 0 is View.VISIBLE. The listener is notified only for a message whose unread
                // indicator was still showing.
                if (listener.unreadIndicator.getVisibility() == 0) {
                    HostFragment fragment = (HostFragment) this.payload;
                    InboxActivityRef act = null;
                    try {
                        // A failed lookup through the weak reference counts as no listener.
                        act = (InboxActivityRef) fragment.listenerRef.get();
                    } catch (Throwable ignored) {
                    }
                    if (act == null) {
                        AppSupportUtils.logDebugGate();
                    }
                    if (act != null) {
                        AppSupportUtils.logDebugGate();
                        fragment.getActivity().getBaseContext();
                        CTInboxMessage message =
                                (CTInboxMessage) fragment.messages.get(handler.position);
                        CTInboxActivity inbox = (CTInboxActivity) act;
                        String s = message.y;
                        AppSupportUtils.logDebugGate();
                        AppSupportUtils.logDebugGate();
                        InboxListener listenerRef = inbox.r();
                        if (listenerRef != null) {
                            CleverTapController button = (CleverTapController) listenerRef;
                            CleverTapTracker.from(button.state.config).executor()
                                    .postAsync("handleMessageDidShow", new ViewItem(8, button, message));
                        }
                    }
                }
                // The indicator is hidden (8 is View.GONE) and the message is marked in every
                // case, notified or not.
                listener.unreadIndicator.setVisibility(8);
                ((CTInboxMessage) handler.message).x = true;
                return;
            }
            case 8: {
                BuddyRepository2 have = (BuddyRepository2) this.target;
                try {
                    have.queue.put((ArrayItem) this.payload);
                } catch (InterruptedException ignored) {
                    // An interrupted put drops the item, and the thread's interrupt flag is set
                    // again.
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 9: {
                ActionHolder holder =
                        (ActionHolder) this.target;
                Reference wr = (WeakReference) holder.listenerRef;
                // Nothing happens once the listener has been collected.
                if (wr != null && wr.get() != null) {
                    DisplayUnitListener unitListener = (DisplayUnitListener) ((WeakReference) ((ActionHolder) this.target).listenerRef).get();
                    ArrayList list = (ArrayList) this.payload;
                    App app = (App) unitListener;
                    JsonParser gson = App.jsonParser;
                    gson.dump(list);
                    // Only the first display unit is looked at. An empty list throws
                    // IndexOutOfBoundsException.
                    CleverTapDisplayUnit unit = (CleverTapDisplayUnit) list.get(0);

                    if (unit != null) {
                        HashMap unitMap = unit.getCustomExtras();
                        String displayType = (String) unitMap.get("native_display_type");
                        if (displayType != null && !displayType.isEmpty()) {
                            if (displayType.equals("107")) {
                                String obj = (String) unitMap.get("feature_explorer_data");
                                if (obj != null && !obj.isEmpty()) {
                                    Reference activity = App.currentActivity;
                                    if (activity != null && activity.get() != null) {
                                        FeatureExplorerListModel model = (FeatureExplorerListModel) gson.fromJson(FeatureExplorerListModel.class, obj);
                                        if (model != null) {
                                            ArrayList<FeatureExplorerModel> list2 = model.featureExplorerModels;
                                            if (list2 != null && !list2.isEmpty()) {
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
                                    RatingInfoModel ratingInfoModel = (RatingInfoModel) gson.fromJson(RatingInfoModel.class, obj2);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.clear(Calendar.MILLISECOND);
                                    long millis = calendar.getTimeInMillis();
                                    long lastTime = PrefsHelper.getLong("LAST_RATING_TIME_NEW");
                                    // The gap is in whole hours, rounded to the nearest hour: 3.4
                                    // hours gives 3. With no saved time (0), the gap is set to the
                                    // threshold, so the first check always passes.
                                    int diffInHrs = lastTime != 0 ? Math.round((float) Math.abs(millis - lastTime) / 3600000.0F) : ratingInfoModel.ratingThreshold;
                                    if (ratingInfoModel != null && diffInHrs >= ratingInfoModel.ratingThreshold) {
                                        // The time is saved before the dialog is built, so a
                                        // failure to show it still restarts the waiting period.
                                        PrefsHelper.putLong(millis, "LAST_RATING_TIME_NEW");
                                        if (ratingInfoModel.ratingData != null) {
                                            ratingInfoModel.unitID = unit.getUnitID();
                                            if (ListBuilder.instance == null) {
                                                ListBuilder.instance = new ListBuilder(20);
                                            }
                                            ListBuilder dialogUtil = ListBuilder.instance;

                                            try {
                                                // Any earlier dialog is dismissed first, so at most
                                                // one rating dialog is held at a time.
                                                dialogUtil.dismissDialog();

                                                Reference activityRef = App.currentActivity;
                                                if (activityRef != null) {
                                                    ActBase act = (ActBase) activityRef.get();
                                                    if (act != null) {
                                                        RatingData data = ratingInfoModel.ratingData;
                                                        if (data != null) {
                                                            String title = data.title;
                                                            String message = data.description;
                                                            String positiveBtn = data.buttonPositive;
                                                            String negativeBtn = data.buttonNegative;
                                                            AlertDialogBuilder builder = new AlertDialogBuilder(act);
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
                                                            dialogUtil.dialog = builder.show();
                                                            // A view is tracked only when the unit carries a
                                                            // non-empty id.
                                                            if (ratingInfoModel.unitID.length() > 0) {
                                                                CleverTapTracker analytics;
                                                                synchronized (CleverTapTracker.class) {
                                                                    if (CleverTapTracker.instance == null) {
                                                                        CleverTapTracker.instance = new CleverTapTracker();
                                                                    }
                                                                    analytics = CleverTapTracker.instance;
                                                                }
                                                                if (analytics != null) {
                                                                    CleverTapController analyticsInstance = analytics.getController(App.appContext);
                                                                    if (analyticsInstance != null) {
                                                                        analyticsInstance.trackUnitViewed(ratingInfoModel.unitID);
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
                                String obj3 = (String) unitMap.get("data_trial_end_reminder");
                                if (obj3 != null && !obj3.isEmpty()) {
                                    Reference act = App.currentActivity;
                                    // The sheet is shown only while an activity is alive and no
                                    // other dialog is counted as active.
                                    if (act != null && act.get() != null && app.activeDialogCount <= 0) {
                                        TrialEndReminderInfoModel trialEndReminderInfoModel =
                                                (TrialEndReminderInfoModel) gson.fromJson(TrialEndReminderInfoModel.class, obj3);
                                        if (trialEndReminderInfoModel != null
                                                && trialEndReminderInfoModel.trialEndReminderModel != null) {
                                            trialEndReminderInfoModel.unitID = unit.getUnitID();
                                            // The display type is kept on the model, so the sheet
                                            // can tell the two accepted types apart.
                                            trialEndReminderInfoModel.type = displayType;
                                            TrialEndReminderBottomSheet bottomSheetDialogFragment = new TrialEndReminderBottomSheet();
                                            bottomSheetDialogFragment.reminderInfo = trialEndReminderInfoModel;
                                            FragmentManager fragmentManager = ((ActBase) App.currentActivity.get()).getSupportFragmentManager();
                                            if (!fragmentManager.I
                                                    && fragmentManager.findFragmentByTag(TrialEndReminderBottomSheet.class.getName()) == null) {
                                                bottomSheetDialogFragment.z(fragmentManager, TrialEndReminderBottomSheet.class.getName());
                                                String unitID = trialEndReminderInfoModel.unitID;
                                                if (unitID != null && !unitID.isEmpty()) {
                                                    CleverTapTracker analytics2;
                                                    synchronized (CleverTapTracker.class) {
                                                        if (CleverTapTracker.instance == null) {
                                                            CleverTapTracker.instance = new CleverTapTracker();
                                                        }
                                                        analytics2 = CleverTapTracker.instance;
                                                    }
                                                    Objects.requireNonNull(analytics2).getController(App.appContext).trackUnitViewed(trialEndReminderInfoModel.unitID);
                                                }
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
            case 10: {
                TypefaceHolder holder2 =
                        (TypefaceHolder) this.payload;
                TypefaceCallback f = (TypefaceCallback) holder2.target;
                if (f != null) {
                    f.onTypefaceLoaded((Typeface) this.target);
                }
                return;
            }
            case 11: {
                BuddyRepository repository = BuddyRepository.getInstance();
                int count = ObserverHolder.instanceCount;
                ObserverHolder have = (ObserverHolder) this.target;
                PendingWork[] array = new PendingWork[]{(PendingWork) this.payload};
                repository.getClass();
                have.queue.enqueue(array);

                return;
            }
            case 12: {
                AlertDialogBuilder builder = (AlertDialogBuilder) this.target;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.payload;
                // The field is focused first, because showSoftInput acts on the focused view. 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                dialog.getInputEditText().requestFocus();
                InputMethodManager imm = (InputMethodManager) builder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(dialog.getInputEditText(), 1);
                    return;
                }
                return;
            }
            case 13: {
                Object tag = ((ErrorHolder) this.target).source;
                Exception e2 = (Exception) this.payload;
                int level = CleverTapController.logLevel;
                CleverTapAPI$LogLevel.INFO.intValue();
                return;
            }
            case 14: {
                ServiceHolder service = ServiceHolder.getInstance();
                service.getClass();
                // This must run on the main thread.
                ThreadChecks.assertMainThread();
                service.firstDrawReported.set(true);
                ((ListenerWrapper) this.target).tracker.drawn = true;
                ((ListenerWrapper) this.target).view.getViewTreeObserver().removeOnDrawListener((ListenerWrapper) this.payload);
                ((ListenerWrapper) this.target).tracker.pendingListeners.clear();
                return;
            }

            case 15: {
                ResultCallback callback = (ResultCallback) this.target;
                FutureSetter future = (FutureSetter) this.payload;

                // A failure the future already holds is taken directly, without getting its value.
                Throwable failure
                        = future instanceof CompletableFuture2 ? ((CompletableFuture2) future).tryInternalFastPathGetFailure() : null;
                if (failure != null) {
                    callback.onFailure(failure);
                } else {
                    Object result;
                    try {
                        result = com.google.common.util.concurrent.d.b(future);
                    } catch (ExecutionException e3) {
                        // The cause is passed on, not the ExecutionException that wraps it.
                        callback.onFailure(e3.getCause());
                        return;
                    } catch (Throwable e4) {
                        callback.onFailure(e4);
                        return;
                    }
                    // onSuccess runs outside the try, so an exception it throws is not reported
                    // back through onFailure.
                    callback.onSuccess(result);
                }
                return;
            }
            case 16: {
                ExecutorHolder delegate = (ExecutorHolder) this.target;

                boolean test_thread_policy = delegate.preventNetworkOperations;
                // The policy applies to the current thread and stays for every later task on it:
                // any network call there ends the process.
                if (test_thread_policy) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable t) {
                    delegate.uncaughtStrategy.getClass();
                    android.util.Log.isLoggable("GlideExecutor", 6);
                }
                return;
            }
            case 17: {
                CrashlyticsTaskHolder holder = (CrashlyticsTaskHolder) this.target;

                SdkCallback callback =
                        (SdkCallback) holder.callback;
                if (callback != null) {
                    HelpshiftAuthenticationFailureReason reason;
                    String eventInfo = (String) this.payload;
                    if ("missing user auth token".equals(eventInfo)) {
                        reason = HelpshiftAuthenticationFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    } else if ("invalid user auth token".equals(eventInfo)) {
                        reason = HelpshiftAuthenticationFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    } else {
                        reason = HelpshiftAuthenticationFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    }
                    ((SdkCallback) ((CrashlyticsTaskHolder) this.target).callback).getClass();
                }

                return;
            }
            case 18: {
                WebViewHolder holder = (WebViewHolder) this.target;

                if (holder.webView == null) {
                    AppLogger.logDebug(null, "HelpCenter", "error callHelpcenterApi, webview is null");
                } else {
                    String script = (String) this.payload;
                    AppLogger.logDebug(null, "HelpCenter", "Executing command: " + script);
                    // The script runs asynchronously and its result is ignored. A null WebView
                    // only gets logged.
                    holder.webView.evaluateJavascript(script, null);
                }
                return;

            }

            case 19: {
                String message =
                        (String) this.payload;
                ActCheckInBinding.showSupportNotification((ActCheckInBinding) this.target, message, HSMainActivity.class);
                return;
            }
            case 20: {
                ErrorLogConsumer uiThreader = (ErrorLogConsumer) ((RequestDispatcher) this.target).uiThreader;
                Runnable task = (Runnable) this.payload;

                uiThreader.getClass();
                try {
                    SpeechSession task2 = new SpeechSession(task);
                    // On the main thread the task runs at once and its exceptions reach the catch
                    // below. A posted task runs later, outside this try.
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

            case 21:
                ((ComponentRegistrar2) this
                        .payload).resumeUndispatched((HandlerScheduler) this.target, Unit.INSTANCE);
                return;
            case 22: {
                SyncCallback sdkSyncController = ((SdkHub) this.payload).syncCallback;

                sdkSyncController.getClass();
                HashMap<String, Object> data = (HashMap<String, Object>) this.target;
                HashMap<String, Object> map = new HashMap<>(data);
                // Empty login data is logged and ignored. The current user stays in place.
                if (GeoUtils.isEmptyMap(map)) {
                    AppLogger.logError("UsrMngr", "Empty data for user login", null);
                } else {
                    PushHandler currentUser = sdkSyncController.currentUser;
                    // A repeated login with the same data as the current local user returns
                    // without any change.
                    if (currentUser instanceof LocalUser) {
                        Map localData = ((LocalUser) currentUser).getData();
                        if (!GeoUtils.isEmptyMap(localData) && localData.equals(map)) {
                            return;
                        }
                    }
                    HashMap<String, Object> profile = new HashMap<>();
                    profile.put("user_type", 0);
                    sdkSyncController.poller.stop();
                    sdkSyncController.logEvent("new_login");
                    if (sdkSyncController.isPushTokenSynced()) {
                        // The argument tells the reset whether the outgoing user was anonymous.
                        sdkSyncController.resetPushSync(sdkSyncController.currentUser instanceof AnonymousUser);
                    }
                    boolean isPreviousLogin = sdkSyncController.currentUser instanceof IdentifiedUser;
                    int incomingType = (Integer) profile.get("user_type");
                    sdkSyncController.currentUser = sdkSyncController.createUser(incomingType);

                    // The user type is always 0 here, so session-expiry alerts are stored as
                    // disabled. Only types 1 and 2 would enable them.
                    boolean isUserSessionExpiryAlertsAllowed = incomingType == 1 || incomingType == 2;
                    Builder store = sdkSyncController.store;
                    SharedPreferences.Editor editor = ((SharedPreferences) ((ByteBufferHolder) store.storage).prefs).edit();
                    editor.putBoolean("user_session_expiry_alerts_allowed", isUserSessionExpiryAlertsAllowed);
                    // A failed commit is tried once more. The result of the second attempt is not
                    // checked.
                    if (!editor.commit()) {
                        editor.commit();
                    }
                    boolean isIdClash = sdkSyncController.currentUser instanceof IdentifiedUser;
                    // Anonymous data is cleared when the flag is set, unless both the previous and
                    // the new user are identified users.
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
                    // This overwrites the empty value written above, using the input's "anon_uid"
                    // or an empty string if that key is missing.
                    store.putString("retained_anon_uid_for_identity_user", (String) GeoUtils.getOrDefault(data, "anon_uid", ""));

                    sdkSyncController.currentUser.activate();
                    CleverTapRegistry.reset((Context) sdkSyncController.contextRef.value);
                    SyncCallback.cache.clear();
                    sdkSyncController.resetSession();
                    FailureLogEntry json = new FailureLogEntry(data);
                    // active_user holds the raw login data as JSON, not the profile entries.
                    store.putString("active_user", json.toString());
                    for (Map.Entry<String, Object> e6 : profile.entrySet()) {
                        sdkSyncController.currentUser.put(e6.getValue(), e6.getKey());
                    }
                    sdkSyncController.notifyEvent("login");
                    for (Map.Entry entry2 : (Set<Map.Entry>) sdkSyncController.listeners.entrySet()) {
                        // Listeners are held weakly. Collected ones are skipped.
                        if (((WeakReference) entry2.getValue()).get() != null) {
                            ((SyncHandler) ((WeakReference) entry2.getValue()).get()).onUserChanged();
                        }
                    }
                    // Login is marked complete before the sync task is queued, so the task runs
                    // with the new state in place.
                    sdkSyncController.loginCompleted.set(true);
                    CallbackHolder3 taskQueue = (CallbackHolder3) sdkSyncController.executorRef.value;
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
                // An empty token is ignored.
                if (!GeoUtils.isEmpty(token)) {
                    Builder config = manager.store;
                    String cachedPushToken = config.getPushToken();
                    // The token is processed when none is cached, when it differs from the cached
                    // one, or when the cached one was never synced.
                    if (GeoUtils.isEmpty(cachedPushToken) || !cachedPushToken.equals(token) || !manager.isPushTokenSynced()) {
                        String oldToken = config.getPushToken();
                        // Only a token that differs from the stored one counts as new. A matching
                        // but unsynced token is stored and flagged, but not submitted here.
                        if (GeoUtils.isNotEmpty(token) && !token.equals(oldToken)) {
                            isNewToken = true;
                        }
                        ((Builder) manager.pushTokenRef.value).putString("current_push_token", token);
                        PushHandler pushHandler2 = manager.currentUser;
                        // The user is marked unsynced before any upload is queued.
                        pushHandler2.put(Boolean.FALSE, "push_token_synced");
                        HashMap<String, Object> localUserData = pushHandler2.getData();
                        // A sync is queued only for a new token, only when syncing is allowed, and
                        // only for a user who is either not anonymous or has data.
                        if ((!manager.currentUser.isAnonymous() || !GeoUtils.isEmptyMap(localUserData)) && isNewToken && manager.canSync()) {
                            ((CallbackHolder3) manager.executorRef.value).submit(new SpeechSession(22, manager, token));
                        }
                    }
                }
                return;
            }
            case 24: {
                SdkHub sdk = (SdkHub) this.payload;

                // The unread count grows only while the SDK is not initialized. The notification
                // is shown in both cases.
                if (!sdk.initialized) {
                    SyncCallback syncCallback = sdk.syncCallback;
                    int badgeCount = syncCallback.getUnreadCount();
                    syncCallback.currentUser.put(badgeCount + 1, "push_unread_count");
                }
                Map<String, Object> messageMap =
                        (Map<String, Object>) this.target;
                // A missing "alert" entry passes null as the text.
                sdk.notifier.showNotification((String) messageMap.get("alert"), true);
                return;
            }

            case 25: {
                SdkHub sdk = SdkHub.instance;

                HashMap<String, Object> data = (HashMap<String, Object>) this.payload;
                HashMap<String, Object> map = new HashMap<>(data);
                // The old key is renamed only when "cifs" is absent. If both keys are present,
                // both are kept.
                if (map.containsKey("customIssueFields") && !map.containsKey("cifs")) {
                    map.put("cifs", map.remove("customIssueFields"));
                }
                // Any enableLogging value from the caller is replaced by the SDK's own setting.
                map.put("enableLogging", sdk.loggingEnabled);
                DropDownHelper auth = sdk.configStore;
                auth.getClass();
                String configStr = GeoUtils.toJson(map);
                ((Builder) auth.store).putString("config", configStr);
                // target has to be a context that can start an activity without
                // FLAG_ACTIVITY_NEW_TASK, such as an Activity.
                Context context = (Context) this.target;

                Intent intent = new Intent(context, HSMainActivity.class);
                intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
                intent.putExtra("source", "api");
                context.startActivity(intent);
                return;
            }
            case 26: {
                Continuation continuation = CoroutineUtils.intercepted((Continuation) this.payload);
                Result.Companion companion = Result.Companion;
                // The continuation resumes with target as its failure, through its own dispatcher.
                continuation.resumeWith(ResultKt.createFailure((Throwable) this.target));
                return;
            }
            case 27: {
                CancelResultCallback2 dispatcher;
                BaseDispatcher parent;
                int taskCounter = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable cause) {
                        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                        // A failing task goes to the handler and does not stop the loop, so the
                        // tasks after it still run.
                        FatalExceptionHandler.handle(emptyCoroutineContext, cause);
                    }
                    dispatcher = (CancelResultCallback2) this.target;
                    Runnable task = dispatcher.nextTask();
                    if (task == null) {
                        return;
                    }
                    // The next task is kept in payload, so a re-dispatch of this runnable resumes
                    // with it instead of repeating the finished one.
                    this.payload = task;
                    // after 16 tasks in a row, hand the thread back if the dispatcher asks for it
                    if (++taskCounter < 16) {
                        continue;
                    }
                    parent = dispatcher.dispatcher;
                    // From the 16th task on, every further task checks whether the dispatcher
                    // wants the thread back. If it does, this runnable is posted again to give
                    // other work a turn.
                    if (parent.isDispatchNeeded(dispatcher)) {
                        break;
                    }
                }
                parent.dispatch(dispatcher, this);
                return;
            }

            case 28:
                persistLocalProfile();
                return;

            default: {
                ActionTask holder = (ActionTask) this.target;
                Object localTag = this.payload;

                // A cancelled task never delivers its result. If it was the cancelling task, the
                // next pending task is started.
                if (holder.cancelled.get()) {
                    TaskSlot slot = holder.slot;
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
                        if (slot2.cancellingTask == holder) {
                            SystemClock.uptimeMillis();
                            slot2.cancellingTask = null;
                            slot2.executePendingTask();
                        }
                    } else if (!slot2.abandoned) {
                        SystemClock.uptimeMillis();
                        slot2.task = null;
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

    @Override
    public String toString() {
        switch (this.kind) {
            case 15: {
                DrmSessionHolder helper = ListFormatter.describe(this);
                AddressFormatter profile = (AddressFormatter) helper.tail;
                AddressFormatter caller = new AddressFormatter();
                profile.next = caller;
                helper.tail = caller;
                // The callback is appended as one more entry of this runnable's description.
                caller.holder = (ResultCallback) this.target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
