/*
 * Handles taps on the buddy detail screen with a single listener class whose behaviour is fixed by
 * the action code given at construction. Each click reads the shared BuddyDetailFragment state and
 * then does one of several things: logs an analytics event, opens a confirmation dialog, dials,
 * starts map navigation or shows a trouble bottom sheet. Dialog confirmations are not acted on
 * here. The positive button hands control to BuddyLiveDialogCallback with its own code (10, 11, 12
 * or 13), so that callback must recognise each code used below.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.fragments.buddys.trip.tripdetail.eta.bottomsheet.ShowTroubleViewBottomSheetDialog;
import com.bellezo.app.helper.Constant;

import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;

public final class BuddyActionListener extends BaseClickListener {
    /**
     * Selects the branch of onViewClick; codes 0 to 7 have their own cases and any other value
     * falls to the trouble bottom sheet.
     */
    public final int actionType;
    /**
     * Screen whose buddy data, views and host activity every branch reads; the listener keeps no
     * other state.
     */
    public final BuddyDetailFragment fragment;

    public BuddyActionListener( BuddyDetailFragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick( View v) {
        switch (this.actionType) {
            case 0:
                BuddyDetailFragment ctFragment = this.fragment;
                // On the user's own profile the info tap does more than log only while location is
                // not sharable. In that case the spotlight preference is reset to NONE and the
                // spotlight is shown again; a sharable profile just logs the tap.
                if (ctFragment.isSelfProfile()) {
                    AppUtils.trackInfoIconTapped(CleverTapConstant.UserModule.InfoIconSource.ME_LIVE_SCREEN);
                    if (!AppUtils.isLocationSharable(ctFragment.buddyData)) {
                        PrefsHelper.putString("IS_SHOWN_LIVE_LOCATION_SPOTLIGHT_FOR_ME", Constant.SpotLightTypes.NONE.id);
                        // Assumes the host activity is ActTripDetail; any other activity makes the
                        // cast throw ClassCastException.
                        FragmentActivity activity = ctFragment.requireActivity();
                        Objects.requireNonNull(activity);
                        ((ActTripDetail) activity).showLiveLocationSpotlight(true);
                        return;
                    }
                    return;
                }
                // Someone else's profile logs under the buddy source and opens the info view
                // instead.
                AppUtils.trackInfoIconTapped(CleverTapConstant.UserModule.InfoIconSource.BUDDY_LIVE_SCREEN);
                ctFragment.showInfo();
                return;
            case 1:
                // Asks before a one-time location send; confirming runs code 11 in
                // BuddyLiveDialogCallback.
                AlertDialogBuilder confirmDialog = new AlertDialogBuilder(this.fragment.requireActivity());
                confirmDialog.title = "Send Current Location?";
                confirmDialog.setMessage("This shares your location once without updates. For ongoing sharing, adjust 'Give Access' settings for your family. Proceed with one-time share?");
                confirmDialog.setPositiveButton(R.string.yes);
                confirmDialog.positiveListener = new BuddyLiveDialogCallback(this, 11);
                confirmDialog.setNegativeButton(R.string.cancel);
                confirmDialog.show();
                return;
            case 2:
                BuddyDetailFragment dsFragment = this.fragment;
                // These defaults are used when live location is not active; when it is, both title
                // and message are replaced and the message includes the buddy's name.
                String title = "Send Battery Alert? \ud83d\udd0a";
                String message = "\"Battery low. Charge when safe\" via Audio Message?";
                if (AppUtils.isLiveLocationActive(dsFragment.buddyData)) {
                    title = "Send Battery Alert? \ud83d\udd14";
                    StringBuilder sb = new StringBuilder();
                    message = SharedOutlines.appendAndBuild(sb, dsFragment.buddyData.name, "'s phone battery is low; notify to charge? \ud83d\udd0b");
                }
                AlertDialogBuilder metricsCollector = new AlertDialogBuilder(dsFragment.getBaseActivity());
                metricsCollector.title = title;
                metricsCollector.setMessage(message);
                metricsCollector.setPositiveButton(R.string.yes);
                // Confirming runs code 10 in the shared callback.
                metricsCollector.positiveListener = new BuddyLiveDialogCallback(this, 10);
                metricsCollector.setNegativeButton(R.string.no);
                metricsCollector.show();
                return;
            case 3:
                // The clicked view's tag carries the error kind. A null tag ignores the click, and
                // a tag of any other type makes the cast throw.
                if (v.getTag() != null) {
                    CleverTapConstant.BuddyModule.BuddyErrorType buddyErrorType = (CleverTapConstant.BuddyModule.BuddyErrorType) v.getTag();
                    ((ActBase) this.fragment.getBaseActivity()).sendBuddyErrorMessage(buddyErrorType, this.fragment.buddyData, CleverTapConstant.UserModule.ShareSourceEnum.BUDDY_ERROR_BOTTOM_SHEET.getMessage());
                    return;
                }
                return;
            case 4:
                BuddyDetailFragment p = this.fragment;
                // Destination order: the live marker's position, else the follow fragment's buddy
                // position, else nothing.
                Marker marker = p.liveLocation;
                LatLng endLatLng;
                if (marker != null) {
                    endLatLng = marker.getPosition();
                } else {
                    FollowBuddyFragment followBuddyFrag = p.followBuddyFragment;
                    endLatLng = followBuddyFrag != null ? followBuddyFrag.buddyLatLng : null;
                }
                String buddyId = p.buddyData.buddyId;
                BuddyLocationState friendStateInfo = BuddyRepository.getLocationState(buddyId);
                // When the repository exists and the buddy's stored destination callback has
                // location type "9" (case ignored), the follow fragment's position replaces the
                // marker's. This happens only if that fragment exists; otherwise the earlier
                // choice stands.
                if (p.buddyRepository != null && friendStateInfo != null && friendStateInfo.destinationLocationCallback != null && friendStateInfo.destinationLocationCallback.locationType.equalsIgnoreCase("9")) {
                    FollowBuddyFragment alertsPdpBuilder = p.followBuddyFragment;
                    if (alertsPdpBuilder != null) {
                        endLatLng =  alertsPdpBuilder.buddyLatLng;
                    }
                }
                // With no point at all the tap does nothing. Otherwise the point is wrapped in a
                // Location, whose provider name "end" is only a label, and the user picks a
                // navigation app.
                if (endLatLng != null) {
                    Location mMarker2 = new Location("end");
                    mMarker2.setLatitude(endLatLng.latitude);
                    mMarker2.setLongitude(endLatLng.longitude);
                    NavigationLauncher.getInstance().chooseNavigationApp(p.getActivity(), mMarker2, false, CleverTapConstant.TripModule.MapNavigationEnum.BUDDY_LIVE_TRIP);
                    return;
                }
                return;
            case 5:
                BuddyDetailFragment tlFragment = this.fragment;
                // A value of "1" blocks another request and shows an OK-only notice instead. The
                // field must be non-null or equals throws NullPointerException.
                if (tlFragment.buddyData.isRequestedCheckIn.equals("1")) {
                    AlertDialogBuilder notSentDialog = new AlertDialogBuilder(tlFragment.getBaseActivity());
                    notSentDialog.title = "Request Not Sent";
                    notSentDialog.setMessage("More than one request cannot be made in one hour. Please try later.");
                    notSentDialog.positiveText = App.instance.getString(R.string.ok);
                    notSentDialog.positiveListener = new DismissCallback(5);
                    notSentDialog.show();
                    return;
                }
                AlertDialogBuilder requestDialog = new AlertDialogBuilder(tlFragment.getBaseActivity());
                requestDialog.title = "Request Location";
                requestDialog.setMessage("Ask " + AppUtils.getFirstWord(tlFragment.buddyData.name) + " for their current location.");
                requestDialog.positiveText = App.instance.getString(R.string.ok);
                // Confirming runs code 12; the cancel button here and the not-sent OK each use
                // DismissCallback with distinct codes.
                requestDialog.positiveListener = new BuddyLiveDialogCallback(this, 12);
                requestDialog.negativeText = "Cancel";
                requestDialog.negativeListener = new DismissCallback(6);
                requestDialog.show();
                return;
            case 6:
                // Reuses whatever click handler the fragment's action button has, so both controls
                // behave the same.
                this.fragment.actionButton.performClick();
                return;
            case 7:
                BuddyDetailFragment enFragment = this.fragment;
                // A missing buddy record makes the tap a no-op. While location is sharable, the
                // user sees a driving warning and code 13 places the call only if they confirm;
                // otherwise the number is dialled at once.
                if (enFragment.buddyData != null) {
                    if (AppUtils.isLocationSharable(enFragment.buddyData)) {
                        AlertDialogBuilder drivingDialog = new AlertDialogBuilder(enFragment.getBaseActivity());
                        drivingDialog.title = "Safety Alert: Active Driving";
                        drivingDialog.setMessage(AppUtils.getFirstWord(enFragment.buddyData.name) + " is on the road. Please ensure hands-free use for safe communication. Alternatively, use 'Message' button for quick, distraction-free voice communication.");
                        drivingDialog.positiveText = "Call";
                        drivingDialog.negativeText = "Cancel";
                        drivingDialog.positiveListener = new BuddyLiveDialogCallback(this, 13);
                        drivingDialog.negativeListener = new DismissCallback(7);
                        drivingDialog.show();
                    } else {
                        // Country code and contact are joined with no separator, e.g. "+1" and
                        // "555" give "+1555".
                        AppUtils.dialPhone(enFragment.getBaseActivity(), enFragment.buddyData.countryCode + enFragment.buddyData.contact);
                    }
                }
                return;
            default:
                BuddyDetailFragment etaCallback = this.fragment;
                // Any unlisted action code opens the trouble sheet, wired to an EtaCallback with
                // code 11 on the fragment and labelled with the first word of the buddy's name.
                ShowTroubleViewBottomSheetDialog showTroubleViewBottomSheetDialog = new ShowTroubleViewBottomSheetDialog();
                String firstWord = AppUtils.getFirstWord(etaCallback.buddyData.name);
                EtaCallback callback = new EtaCallback(etaCallback, 11);
                showTroubleViewBottomSheetDialog.setBuddyName(firstWord);
                showTroubleViewBottomSheetDialog.setEtaCallback(callback);
                // The sheet is shown only while the fragment has an activity and no sheet tagged
                // with this class name is already present, so repeated taps cannot stack sheets.
                if (etaCallback.getActivity() != null && etaCallback.getActivity().getSupportFragmentManager().findFragmentByTag(ShowTroubleViewBottomSheetDialog.class.getName()) == null) {
                    showTroubleViewBottomSheetDialog.show(etaCallback.getActivity().getSupportFragmentManager(), ShowTroubleViewBottomSheetDialog.class.getName());
                    return;
                }
                return;
        }
    }
}
