/*
 * Combines several UI callbacks for a buddy detail screen in one class, with the behaviour picked
 * by an integer mode fixed at construction. Every method reads or drives state on the shared
 * BuddyDetailFragment. Activity results carrying a chosen destination become a BuddyLocationState,
 * which is saved through BuddyRepository and then either refreshes the ETA display or starts
 * navigation. Marker clicks and refreshes cancel the fragment's pending timer, and dialog buttons
 * route to fragment actions or the trip detail activity. run() queries drive alerts from the trip
 * database and posts the UI work to the main looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.location.maplocation.ActMapLocation;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class EtaCallback
        implements ActionListener, ActivityResultConsumer, DialogButtonCallback,
                   MapEventListener,
                   PendingRefreshCanceller, DialogButtonHandler,
                   ActivityResultListener {

    /**
     * Picks the branch in updateText, accept2 and onDialogAction. accept2 treats 1 specially and
     * every other value alike, while onDialogAction separates 7, 8, 9 and 10 and sends any other
     * value to the location request.
     */
    public final int mode;

    /**
     * The fragment whose views, timer and buddy data every callback reads or changes; it is used
     * without a null check.
     */
    public final BuddyDetailFragment fragment;

    public EtaCallback(BuddyDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Both branches write the text only while the fragment is added, so an ETA that arrives after
     * the fragment is detached is dropped instead of touching its views.
     */
    @Override
    public final void updateText(final String str) {
        switch (mode) {
            case 0:
                if (fragment.isAdded()) {
                    fragment.etaText.setText(str);
                }
                break;
            default:
                if (fragment.isAdded()) {
                    fragment.etaText.setText(str);
                }
                break;
        }
    }

    /**
     * The marker's tag decides the action. The literal "SOS" opens a navigation-app chooser at the
     * buddy's SOS coordinates. Any other tag is parsed as JSON into BuddyDriveAlertData, which
     * goes to the fragment only when its notificationId is non-zero. A null tag does nothing
     * beyond cancelling the timer and hiding the info window.
     */
    @Override
    public final void onResult(com.google.android.gms.maps.model.Marker response) {
        try {
            if (fragment.pendingTimer != null) {
                fragment.pendingTimer.cancel();
            }

            response.hideInfoWindow();
            if (response.getTag() != null) {
                if (!response.getTag().equals("SOS")) {
                    BuddyDriveAlertData alertData = App.gson.fromJson(BuddyDriveAlertData.class, (String) response.getTag());
                    if (alertData != null && alertData.notificationId != 0L) {
                        fragment.handleDriveAlert(alertData);
                        return;
                    }
                } else if (fragment.buddyData != null) {
                    if (fragment.buddyData.buddySOSModel != null) {
                        Location location = new Location("buddySOSModel");
                        // The coordinates are stored as strings: a value such as "12.5" parses,
                        // but an empty or non-numeric value throws NumberFormatException. The
                        // catch below prints that exception, so no navigation is launched.
                        location.setLatitude(Double.parseDouble(fragment.buddyData.buddySOSModel.latitude));
                        location.setLongitude(Double.parseDouble(fragment.buddyData.buddySOSModel.longitude));
                        NavigationLauncher.getInstance().chooseNavigationApp(fragment.getActivity(), location, false, CleverTapConstant.TripModule.MapNavigationEnum.BUDDY_MARKER_SOS);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void cancelPending() {
        if (fragment.pendingTimer != null) {
            fragment.pendingTimer.cancel();
        }
    }

    /**
     * Handles the ActivityResult of a destination pick; any result code other than RESULT_OK is
     * ignored. Mode 1 reads the destination from the "data" extra and uses the fragment's own
     * buddy. Other modes read "destination" and a serialized "buddyData" from the result and may
     * first reopen the map screen.
     */
    @Override
    public final void accept2(Object value) {
        int currentMode = mode;
        ActivityResult result = (ActivityResult) value;
        // selectOptionType: 0 sets the ETA, 2 starts navigation, 1 reuses the saved choice
        switch (currentMode) {
            case 1: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Both extras must be present, so the -1 default is never used here. A
                    // selectOptionType other than 0, 1 or 2 still saves a state with neither flag
                    // set, but triggers no action.
                    if (data != null && data.hasExtra("data") && data.hasExtra("selectOptionType")) {
                        int selectionType = data.getIntExtra("selectOptionType", -1);
                        PerformDestinationLocationClass destination = data.getParcelableExtra("data");
                        BuddyLocationState temp = new BuddyLocationState();
                        temp.uuid = fragment.buddyData.UUID;
                        // The live key is filled only while live location is active for this
                        // buddy; otherwise live247Uuid keeps the default of a new
                        // BuddyLocationState.
                        if (AppUtils.isLiveLocationActive(fragment.buddyData)) {
                            temp.live247Uuid = AppUtils.buildLiveEtaKey(fragment.buddyData.buddyId);
                        }
                        temp.buddyId = fragment.buddyData.buddyId;
                        temp.destinationLocationCallback = destination;
                        if (selectionType == 0) {
                            temp.isEtaGet = true;
                        } else if (selectionType == 2) {
                            temp.isNearBySet = true;
                        }
                        // The save happens before the branches, so the selectionType 1 read-back
                        // comes after it. In that case temp sets neither flag, so the action
                        // depends on what getLocationState returns.
                        BuddyRepository.save(temp, false);

                        if (selectionType == 0) {
                            // The order is: clear the previous ETA state, log the ETA-set event,
                            // then redraw the ETA views.
                            fragment.clearEtaState();
                            BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_ETA_SET, fragment.buddyData);
                            fragment.refreshEtaUi();
                        } else if (selectionType == 2) {
                            fragment.startNavigationTo(destination);
                        } else if (selectionType == 1) {
                            BuddyLocationState t = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                            if (t.isEtaGet) {
                                fragment.clearEtaState();
                                BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_ETA_SET, fragment.buddyData);
                                fragment.refreshEtaUi();
                            } else if (t.isNearBySet) {
                                fragment.startNavigationTo(destination);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        GetBuddyData buddy = (GetBuddyData) data.getSerializableExtra("buddyData");
                        // A missing selectOptionType defaults to 0 here, so the result is treated
                        // as an ETA request; only an explicit -1 or a null destination stops
                        // processing.
                        int selectionType = data.getIntExtra("selectOptionType", 0);
                        PerformDestinationLocationClass destination = data.getParcelableExtra("destination");

                        if (destination != null && selectionType != -1) {
                            // A locationType of "6" (compared ignoring case) reopens
                            // ActMapLocation with the same buddy, choice and destination instead
                            // of saving anything. SINGLE_TOP with CLEAR_TOP reuses an existing
                            // instance of that activity on the back stack and finishes the
                            // activities above it. The result returns through mapLocationLauncher.
                            if (destination.locationType.equalsIgnoreCase("6")) {
                                Intent intent = new Intent(fragment.getBaseActivity(), ActMapLocation.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("buddyData", buddy);
                                intent.putExtra("selectOptionType", selectionType);
                                intent.putExtra("destination", destination);
                                fragment.mapLocationLauncher.launch(intent);
                            } else {
                                BuddyLocationState tempCtx = new BuddyLocationState();
                                tempCtx.uuid = buddy.UUID;
                                // The live-location check uses the fragment's buddyData, while the
                                // key, uuid and buddyId come from the buddy carried in the result
                                // intent.
                                if (AppUtils.isLiveLocationActive(fragment.buddyData)) {
                                    tempCtx.live247Uuid = AppUtils.buildLiveEtaKey(buddy.buddyId);
                                }
                                tempCtx.buddyId = buddy.buddyId;
                                tempCtx.destinationLocationCallback = destination;
                                if (selectionType == 0) {
                                    tempCtx.isEtaGet = true;
                                } else if (selectionType == 2) {
                                    tempCtx.isNearBySet = true;
                                }
                                BuddyRepository.save(tempCtx, false);

                                if (selectionType == 0) {
                                    fragment.clearEtaState();
                                    // The event is tracked with the buddy from the intent, not
                                    // with fragment.buddyData.
                                    BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_ETA_SET, buddy);
                                    fragment.refreshEtaUi();
                                } else if (selectionType == 2) {
                                    fragment.startNavigationTo(destination);
                                } else if (selectionType == 1) {
                                    BuddyLocationState routedCtx = BuddyRepository.getLocationState(buddy.buddyId);
                                    if (routedCtx.isEtaGet) {
                                        fragment.clearEtaState();
                                        BuddyDetailFragment.trackBuddyEvent(CleverTapConstant.BuddyModule.BuddyEvents.LIVE_BUDDY_TRIP_ETA_SET, buddy);
                                        fragment.refreshEtaUi();
                                    } else if (routedCtx.isNearBySet) {
                                        fragment.startNavigationTo(destination);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Refreshes first, then cancels the pending timer; if the field is still non-null after that,
     * cancelTimer runs as well.
     */
    @Override
    public final void onRefresh() {
        fragment.refresh();
        if (fragment.pendingTimer != null) {
            fragment.pendingTimer.cancel();
        }

        if (fragment.pendingTimer != null) {
            fragment.cancelTimer();
        }
    }

    @Override
    public final void refreshData() {
        fragment.refresh();
    }

    /**
     * Modes 7 and 10 cast the host activity to ActTripDetail without a check. They open its alert
     * tab on the phone-usage or the speed-alert screen, then dismiss the dialog. The other modes
     * do not dismiss it here.
     */
    @Override
    public final void onDialogAction(MaterialDialog dialog, DialogAction which) {
        BuddyDetailFragment fragment = this.fragment;
        switch (mode) {
            case 7: {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = fragment.requireActivity();
                Objects.requireNonNull(activity);
                ((ActTripDetail) activity).openTripAlertTab(CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_PHONE_USAGE_SCREEN.getMessage());
                dialog.dismiss();
                break;
            }
            case 8:
                // The preference reads false when absent. When it is false, updateStatus(2) is
                // called for a buddy whose visibleStatus equals "2" ignoring case. Otherwise, if
                // an activity exists, a dialog asks to allow notifications, and its positive
                // button gets an EtaCallback in mode 13. That mode has no case here, so it reaches
                // the default branch if delivered to this method.
                if (!PrefsHelper.getBoolean("NOTIFICATION_STATUS", false)) {

                    if (AppUtils.isBuddy(fragment.buddyData)
                            && fragment.buddyData.visibleStatus.equalsIgnoreCase("2")) {
                        fragment.updateStatus(2);
                    }

                } else {
                    if (fragment.getActivity() != null) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
                        builder.title = App.instance.getString(R.string.allow_notification);
                        builder.content(App.instance.getString(R.string.allow_notification_msg));
                        builder.positiveText = App.instance.getString(R.string.str_allow);
                        builder.positiveCallback = new EtaCallback(fragment, 13);
                        builder.negativeText = App.instance.getString(R.string.cancel);
                        builder.show();
                    }
                }
                break;
            case 9:
                // The stored destination is applied only when the buddy is accepted and a
                // destination is saved; a null state does nothing.
                BuddyLocationState state = BuddyRepository.getLocationState(fragment.buddyData.buddyId);
                if (state != null) {
                    if (BuddyRepository.isAccepted(fragment.buddyData.buddyId) && state.destinationLocationCallback != null) {
                        fragment.applyDestinationSelection(state);
                    }
                }
                break;
            case 10: {
                FragmentActivity activity = fragment.requireActivity();
                Objects.requireNonNull(activity);
                ((ActTripDetail) activity).openTripAlertTab(CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_SPEED_ALERT_SCREEN.getMessage());
                dialog.dismiss();
                break;
            }
            default:
                // Every other mode, including 13 from the notification dialog, requests the
                // location with true and a BuddySosAlertCallback bound to this fragment.
                fragment.requestLocation(true, new BuddySosAlertCallback(fragment));
                break;
        }
    }

    /**
     * The database queries run on whichever thread calls run(), while all UI work is posted to the
     * main looper. Posts from one thread run in order, so the mode-8 task or the alert list is
     * always handled before the mode-0 MapUpdateTask.
     */
    @Override
    public final void run() {
        BuddyDetailFragment fragment = this.fragment;
        // Any one of these conditions skips the alert queries and posts only the mode-8 update: no
        // refresh task, AppUtils.isBuddy true, a pending request, or null buddyData.
        if (fragment.refreshTask == null ||
                AppUtils.isBuddy(fragment.buddyData) || fragment.hasPendingRequest() ||
                fragment.buddyData == null) {
            new Handler(Looper.getMainLooper()).post(new MapUpdateTask(fragment, 8));
        } else {
            ArrayList list;
            // When isPaidUser is "1", the query asks for type 10 for this buddy with no date
            // bound; anyone else gets alerts since a cutoff two days back.
            if (fragment.buddyData.isPaidUser.equals("1")) {
                list = App.instance.tripDatabase.getBuddyDriveAlertDao().queryByTypeDateRange(10, App.getUserId(), fragment.buddyData.userBuddyId);
            } else {
                Calendar calendar = Calendar.getInstance();
                // The cutoff is now minus two calendar days, formatted as yyyy-MM-dd HH:mm:ss; a
                // run at 09:30 gives 09:30 two days earlier.
                calendar.add(Calendar.DATE, -2);
                String str = AppUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                list = App.instance.tripDatabase.getBuddyDriveAlertDao().queryByUserRange(App.getUserId(), fragment.buddyData.userBuddyId, str);
            }

            // UiEventTask with code 2 carries the fetched list to the fragment on the main thread.
            new Handler(Looper.getMainLooper()).post(new UiEventTask(2, fragment, list));
        }

        new Handler(Looper.getMainLooper()).post(new MapUpdateTask(fragment, 0));
    }
}
