/*
 * Single click listener shared by several controls of BuddiesMapFragment, with actionId choosing
 * what a tap does. Value 0 opens a bottom sheet. Values 1 and 5 track an analytics event and open
 * the inbox or the other-notifications screen. Value 2 debounces a zoom task on the fragment's
 * main handler, 3 hides the notification-permission card, 4 opens trip details for the signed-in
 * user, and any other value runs the SOS flow. Every branch works on state held by the owner
 * fragment, and the three tracking branches create or reuse the shared CleverTapTracker.instance
 * under a class lock.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.inbox.ActAppInbox;
import com.bellezo.app.activities.sos.ActSosButton;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class BuddiesMapActionClickListener
        implements View.OnClickListener
{
    /**
     * Fixed at construction: values 0 to 5 select a case, and every other value falls to the SOS
     * branch.
     */
    public final int actionId;

    public final BuddiesMapFragment owner;

    public BuddiesMapActionClickListener(BuddiesMapFragment ownerInstance, int actionIdentifier)
    {
        actionId = actionIdentifier;
        owner = ownerInstance;
    }

    public final void onClick(View view)
    {
        switch (actionId)
        {
            case 0: {
                BuddiesMapFragment ownerInstance = owner;
                FragmentActivity activity = ownerInstance.getActivity();
                // Code 12 tells BuddyMapTask which action to run. requireActivity throws
                // IllegalStateException when the fragment is detached, and its result must be an
                // ActBase or the cast throws ClassCastException.
                BuddyMapTask task = new BuddyMapTask(ownerInstance, 12);
                ((ActBase) ownerInstance.requireActivity()).showBottomSheet(activity, task);
                return;
            }
            case 1: {
                BuddiesMapFragment ownerInstance = owner;
                CleverTapTracker tracker;
                // Lazily create the shared tracker
                synchronized (CleverTapTracker.class) {
                    // The check and the assignment sit inside the class lock, so two clicks racing
                    // here cannot both create a tracker.
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                Objects.requireNonNull(tracker);
                // A new empty map is passed each time, so no extra properties are supplied from
                // this listener.
                tracker.trackEvent(CleverTapConstant.CleverTapModule.BUDDIES, new HashMap(), CleverTapConstant.BuddyModule.BuddyEvents.APP_INBOX_TAPPED);
                ownerInstance.startActivity(new Intent(ownerInstance.getActivity(), ActAppInbox.class));
                return;
            }
            case 2: {
                BuddiesMapFragment ownerInstance2 = owner;
                // Removing any queued zoomTask before reposting makes this a debounce. Taps closer
                // than 500 ms apart keep pushing the zoom back, so it runs once, 500 ms after the
                // last tap.
                ownerInstance2.mainHandlerInstance.removeCallbacks(ownerInstance2.zoomTask);
                ownerInstance2.mainHandlerInstance.postDelayed(ownerInstance2.zoomTask, 500L);
                return;
            }
            case 3: {
                BuddiesMapFragment ownerInstance3 = owner;
                // Gone, so the card stops taking layout space. The static flag keeps it
                // hidden across later updates.
                ownerInstance3.notificationPermissionCard.setVisibility(View.GONE);
                IntentExtras2.showNotificationCard = false;
                ownerInstance3.updateNotificationCard();
                return;
            }
            case 4: {
                BuddiesMapFragment ownerInstance4 = owner;
                ownerInstance4.getClass();
                // The probe carries only the signed-in user's id. indexOf returns the first list
                // element that GetBuddyData.equals treats as equal to it.
                GetBuddyData getBuddyData = new GetBuddyData();
                getBuddyData.userBuddyId = App.getUserId();
                CopyOnWriteArrayList buddyList = ownerInstance4.buddyList;
                int itemIndex = buddyList.indexOf(getBuddyData);
                // When the user has no entry in the list, nothing opens.
                if (itemIndex != -1) {
                    try {
                        Intent tripIntent = new Intent(ownerInstance4.requireActivity(), ActTripDetail.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing ActTripDetail to the front
                        // and delivers this intent to it, instead of stacking a second copy.
                        tripIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The matched list element is sent rather than the probe, so the screen
                        // receives the full buddy record. The element must be Serializable;
                        // otherwise the cast throws and the exception is caught below.
                        Serializable userData = (Serializable) buddyList.get(itemIndex);
                        tripIntent.putExtra("data", userData);
                        tripIntent.putExtra("tabIndex", 1);
                        tripIntent.putExtra("isForNotificationPermission", true);
                        ownerInstance4.startActivity(tripIntent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                BuddiesMapFragment ownerInstance5 = owner;
                CleverTapTracker tracker;
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                Objects.requireNonNull(tracker);
                tracker.trackEvent(CleverTapConstant.CleverTapModule.PROFILE, new HashMap(), CleverTapConstant.ProfileModule.ProfileEvents.OTHER_NOTIFICATIONS_VIEWED);
                // The event is tracked even when isAdded() is false and no screen opens.
                if (ownerInstance5.isAdded())
                {
                    ownerInstance5.startActivity(new Intent(ownerInstance5.getActivity(), ActOtherNotificationList.class));
                    return;
                }
                return;
            }
            // The checks run in a fixed order, and the first one that fails ends the click: SOS
            // already running, then GPS off, then missing location permission, then no connected
            // family outside the listed countries. The SOS screen opens only when all of them
            // pass.
            default: {
                BuddiesMapFragment ownerInstance6 = owner;
                GetBuddyData query = new GetBuddyData();
                // This probe's index is read only by the family check below, where -1 means the
                // list holds no equal element.
                query.isCheckOZUser = true;
                query.buddyId = "-1";
                int buddyIndex = ownerInstance6.buddyList.indexOf(query);
                // The list is built before any check but is read only after the SOS and GPS checks
                // pass. A non-empty list is treated as permissions still to request, and the
                // explanation dialog is shown.
                ArrayList permissions = App.instance.buildPermissionList(App.PermissionConsider.LOCATION, true);
                App.instance.getClass();
                if (App.isSdkReady()) {
                    AppUtils.showToastOnMain(ownerInstance6.getActivity(), "SOS Already Running...");
                    return;
                }
                AddressFormatter.getInstance().getClass();
                if (!AddressFormatter.isLocationEnabled()) {
                    ownerInstance6.showGpsSettings();
                    return;
                }
                if (!permissions.isEmpty()) {
                    AlertDialogBuilder locationDialog = new AlertDialogBuilder(ownerInstance6.requireActivity());
                    locationDialog.title = "Location Permission Needed";
                    locationDialog.setMessage("Allow location access so we can send your location for help.");
                    locationDialog.positiveText = "OK";
                    locationDialog.negativeText = "Cancel";
                    // OK hands off to BuddyMapTask with code 11 and Cancel to DismissCallback 8.
                    // With both cancel flags false, the user must press one of the two buttons.
                    locationDialog.onNegative = new DismissCallback(8);
                    locationDialog.cancelable = false;
                    locationDialog.cancelableOnTouchOutside = false;
                    locationDialog.onPositive = new BuddyMapTask(ownerInstance6, 11);
                    locationDialog.show();
                    return;
                }
                // The family dialog shows only when three things hold: no equal probe entry
                // exists, the app is not in the US, and the stored ISO country is none of IN, GB,
                // CA, AU or NZ. The stored country defaults to "US" when unset. For example, a
                // stored "gb" matches "GB" ignoring case, so the dialog is skipped and SOS starts.
                if (buddyIndex == -1 && !App.isUsCountry()
                        && !PrefsHelper.getString("COUNTRY_CODE_ISO", "US").equalsIgnoreCase("IN")
                        && !PrefsHelper.getString("COUNTRY_CODE_ISO", "US").equalsIgnoreCase("GB")
                        && !PrefsHelper.getString("COUNTRY_CODE_ISO", "US").equalsIgnoreCase("CA")
                        && !PrefsHelper.getString("COUNTRY_CODE_ISO", "US").equalsIgnoreCase("AU")
                        && !PrefsHelper.getString("COUNTRY_CODE_ISO", "US").equalsIgnoreCase("NZ")) {
                    AlertDialogBuilder noBuddiesDialog = new AlertDialogBuilder(ownerInstance6.requireActivity());
                    noBuddiesDialog.title = "Family not connected";
                    noBuddiesDialog.setMessage("Add family members in the app to send SOS alerts and be prepared.");
                    noBuddiesDialog.positiveText = "OK";
                    noBuddiesDialog.cancelable = false;
                    noBuddiesDialog.cancelableOnTouchOutside = false;
                    noBuddiesDialog.onPositive = new DismissCallback(9);
                    noBuddiesDialog.show();
                    return;
                }
                CleverTapTracker tracker;
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    tracker = CleverTapTracker.instance;
                }
                Objects.requireNonNull(tracker);
                tracker.trackEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, new HashMap(), CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_BUTTON_TAPPED);
                Intent sosIntent = new Intent(ownerInstance6.getActivity(), ActSosButton.class);
                // The whole buddy list reaches the SOS screen as a Gson JSON string in the
                // DATA_BUDDY extra.
                sosIntent.putExtra("DATA_BUDDY", App.gson.toJson(ownerInstance6.buddyList));
                ownerInstance6.startActivity(sosIntent);
                return;
            }
        }
    }
}
