package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.SearchBar;

import com.clevertap.android.sdk.inapp.CTInAppAction;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;
import com.clevertap.android.sdk.inapp.InAppActionType;
import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.location.labellocation.ActAddLocation;
import com.bellezo.app.activities.location.labellocation.EditAddressBottomSheet;
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap;
import com.bellezo.app.activities.otomesssage.ActOtoMessage;
import com.bellezo.app.activities.shareeta.ActShareETA;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.otomessage.OtoMessageResponse;
import com.bellezo.app.helper.socket.SocketHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * One listener serves many screens. clickType picks the branch and fixes the type target must
 * have, because each branch casts target without checking. A mismatched pair throws
 * ClassCastException on the first click.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public SaveClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any clickType outside 0–18 falls through to the default branch, which treats target as a
        // TrackSelectionView.
        switch (clickType) {
            case 0: {
                ActAddLabelLocationMap activity = (ActAddLabelLocationMap) target;

                // The address is checked before the title, so when both are blank only the address
                // alert appears.
                if (activity.addressText.getText().toString().trim().length() == 0) {
                    AlertDialogBuilder alert = new AlertDialogBuilder(activity);
                    alert.setTitle(R.string.not_getting_address_location);
                    alert.setPositiveText(R.string.ok);
                    alert.show();

                } else if (activity.titleInput.getText().toString().trim().length() == 0) {
                    AlertDialogBuilder alert = new AlertDialogBuilder(activity);
                    alert.setTitle(R.string.enter_name_location_title);
                    alert.setMessage(R.string.enter_name_location_desc);
                    alert.setPositiveText(R.string.ok);
                    alert.show();

                } else {

                    // Both trimmed values go into locationData, which is the object passed to
                    // App.addLocation below.
                    activity.locationData.title = TextFormatter.textOf(activity.titleInput);
                    activity.locationData.address = activity.addressText.getText().toString().trim();

                    activity.showLoading();
                    // No request is sent once the activity is finishing.
                    if (!activity.isFinishing())
                        App.addLocation(activity, activity.locationData, new CancelResultCallback(this, 1));
                }
                break;
            }
            case 1: {
                ActAddLocation activity = (ActAddLocation) target;
                if (activity.endLocationText.getText().toString().trim().isEmpty()) {
                    AlertDialogBuilder alert = new AlertDialogBuilder(activity);
                    alert.setTitle(R.string.not_getting_address_location);
                    alert.setPositiveText(R.string.ok);
                    alert.show();
                } else {
                    // A new sheet is built on every click but is shown only when none is attached
                    // under the same tag.
                    androidx.fragment.app.DialogFragment editAddressBottomSheet = new EditAddressBottomSheet(activity.endLocationText.getText().toString().trim(), new DialogCallback(this, 0));

                    // The class name is the fragment tag, so a quick double tap cannot stack two
                    // sheets.
                    if (activity.getSupportFragmentManager().findFragmentByTag(EditAddressBottomSheet.class.getName()) == null) {
                        editAddressBottomSheet.show(activity.getSupportFragmentManager(), EditAddressBottomSheet.class.getName());
                    }
                }
                break;
            }
            case 2: {
                if (view.getTag() != null) {
                    // A non-null tag must be an Integer index into
                    // messageList.otoMessageResponseArrayList; any other type throws
                    // ClassCastException.
                    int messageIndex = (int) view.getTag();

                    // Skip the -1 placeholder tag
                    if (messageIndex != -1) {
                        ActOtoMessage activity = (ActOtoMessage) target;
                        OtoMessageResponse message = activity.messageList.otoMessageResponseArrayList.get(messageIndex);
                        // The sender name and picture are set on the list entry itself before it
                        // is serialised to JSON and emitted.
                        message.name = App.getUserName();
                        message.profilePic = App.getProfilePic();
                        SocketHelper.getInstance().emit("send-message", App.gson.toJson(message), new SocketEmitTask(2, this, message));
                    }
                }
                break;
            }
            case 3: {
                ActShareETA activity = (ActShareETA) target;

                // All three conditions must hold, or the click does nothing and shows no alert.
                // Because of short-circuiting, isShareInputValid runs only after the first two
                // pass.
                if (activity.shareMyEtaButton.isSelected() && (activity.selectedContactName.getTag() != null) && (activity.isShareInputValid())) {

                    GetBuddyData data = (GetBuddyData) activity.selectedContactName.getTag();

                    CommonRequest request = new CommonRequest();
                    request.userId = App.getUserId();
                    request.name = data.name;
                    request.contact = data.contact;
                    // "%.0f" rounds the slider value to a whole number. For example, 2.6 becomes
                    // "3" and 2.4 becomes "2".
                    request.expireHours = String.format("%.0f", activity.shareTimeSlider.getValue());
                    // Expire-on-arrival is sent as the string "1" or "0", taken from the selected
                    // state of stopSharingImage.
                    request.isExpireOnArrival = activity.stopSharingImage.isSelected() ? "1" : "0";
                    request.latitude = activity.toLocation.latitude;
                    request.longitude = activity.toLocation.longitude;

                    // An empty location_type is sent as "5". A null location_type throws
                    // NullPointerException here.
                    if (activity.toLocation.location_type.equalsIgnoreCase("")) {
                        request.location_type = "5";
                    } else {
                        request.location_type = activity.toLocation.location_type;
                    }

                    // Type "5" sends the title unformatted, type "6" sends the formatted title,
                    // and every other type sends the formatted address.
                    if (request.location_type.equals("5")) {
                        request.address = activity.toLocation.title;
                    } else if (request.location_type.equals("6")) {
                        request.address = AddressFormatter.getInstance().formatAddress(activity.toLocation.title);
                    } else {
                        request.address = AddressFormatter.getInstance().formatAddress(activity.toLocation.address);
                    }
                    request.unique_id = activity.toLocation.locationId;

                    App.gson.toJson(request);

                    activity.showLoading();
                    // The call runs on SemaphoreConstants.TAKEN_SCHEDULER and its result is
                    // handled on the main thread. Both data and request go to the observer.
                    ApiClient.getInstance().api().shareEta(request).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(4, this, data, request, false));
                }
                break;
            }
            case 4: {
                ((DialogDismisser) target).dismiss();
                break;
            }
            case 5: {
                AlertController alertController = (AlertController) target;

                Message m = null;
                // Only the message of the clicked button is sent, and only if that button has one.
                // Message.obtain sends a copy, so the stored message stays usable for later
                // clicks.
                if (view == alertController.mButtonPositive && alertController.mButtonPositiveMessage != null) {
                    m = Message.obtain(alertController.mButtonPositiveMessage);
                } else if (view == alertController.mButtonNegative && alertController.mButtonNegativeMessage != null) {
                    m = Message.obtain(alertController.mButtonNegativeMessage);
                } else if (view == alertController.mButtonNeutral && alertController.mButtonNeutralMessage != null) {
                    m = Message.obtain(alertController.mButtonNeutralMessage);
                }

                if (m != null) {
                    m.sendToTarget();
                }
                // This message is sent on every click, after any button message, even when the
                // view matched none of the three buttons.
                alertController.mHandler.obtainMessage(1, alertController.mDialog).sendToTarget();
                break;
            }
            case 6: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;

                // A touch outside cancels the dialog only when it is cancelable and showing.
                if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read once, defaulting to true, and
                    // cached. Later clicks reuse the cached flag.
                    if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray a = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetDialog.canceledOnTouchOutside = a.getBoolean(0, true);
                        // A TypedArray must be recycled once read.
                        a.recycle();
                        bottomSheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (bottomSheetDialog.canceledOnTouchOutside) {
                        bottomSheetDialog.cancel();
                    }
                }
                break;
            }
            case 7: {
                // The tag must be an Integer index into notification.buttons. A null tag throws
                // here, outside the try block, so that failure is not caught below.
                int index = (int) view.getTag();
                InAppNotificationFragment inAppNotificationFragment = (InAppNotificationFragment) target;
                try {
                    // get the action corresponding to tapped button
                    CTInAppNotificationButton ctInAppNotificationButton = inAppNotificationFragment.notification.buttons.get(index);
                    CTInAppAction action = ctInAppNotificationButton.action;
                    // A button without an action is treated as CLOSE only for the handler call.
                    // The permission check below reads the button's own action, which stays null.
                    if (action == null) {
                        action = new CTInAppAction(null);
                        action.type = InAppActionType.CLOSE;
                    }
                    String tappedElementButtonId = ctInAppNotificationButton.text;
                    InAppActionHandler inAppActionHandler = inAppNotificationFragment.getActionHandler();
                    // create resultBundle
                    Bundle resultBundle = (inAppActionHandler != null) ? inAppActionHandler.onActionTriggered(
                            inAppNotificationFragment.notification, action, tappedElementButtonId, null, inAppNotificationFragment.getActivity()) : null;
                    // On a local in-app, the first button goes to the permission callback instead
                    // of dismissing. With no callback set, it falls through to the checks below.
                    if (index == 0 && inAppNotificationFragment.notification.isLocalInApp) {
                        InAppCallback listener = inAppNotificationFragment.inAppCallback;
                        if (listener != null) {
                            listener.onPermissionButtonClicked(inAppNotificationFragment.notification.fallBackToNotificationSettings);
                            return;
                        }
                    }
                    CTInAppAction inAppAction = ctInAppNotificationButton.action;
                    // Permission-request buttons also return early when a callback is set. Without
                    // one they dismiss like any other button.
                    if (inAppAction != null && InAppActionType.REQUEST_FOR_PERMISSIONS == inAppAction.type) {
                        InAppCallback listener = inAppNotificationFragment.inAppCallback;
                        if (listener != null) {
                            listener.onPermissionButtonClicked(inAppAction.shouldFallbackToSettings);
                            return;
                        }
                    }
                    // otherwise dismiss with the result bundle
                    inAppNotificationFragment.dismissWithResult(resultBundle);
                } catch (Throwable t) {
                    // On any failure, log and dismiss with a null bundle
                    inAppNotificationFragment.loggerHolder.getLogger();
                    Objects.toString(t.getCause());
                    SdkLogger.log();
                    // Any failure in the block, including an out-of-range index, still dismisses
                    // the notification, with no result bundle.
                    inAppNotificationFragment.dismissWithResult(null);
                }
                break;
            }
            case 8: {
                ((FragmentBase) target).dismissWithResult(null);
                break;
            }
            case 9: {
                InAppDialogFragment target = (InAppDialogFragment) this.target;
                // The fragment is dismissed before its host activity is finished. Cases 10–13 do
                // the same for the other dialog fragment types.
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 10: {
                InAppDialogFragmentTwo target = (InAppDialogFragmentTwo) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 11: {
                InAppDialogFragmentThree target = (InAppDialogFragmentThree) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 12: {
                InAppDialogFragmentFour target = (InAppDialogFragmentFour) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 13: {
                InAppDialogFragmentFive target = (InAppDialogFragmentFive) this.target;
                target.dismissWithResult(null);
                target.getActivity().finish();
                break;
            }
            case 14: {
                ((CTInboxActivity) target).finish();
                break;
            }
            case 15: {
                ScreenPresenter target = (ScreenPresenter) this.target;

                // Checks run in order and only the first failure shows a message. The request is
                // sent only if every check passes.
                if (target.countryCodeInput.getText().toString().trim().isEmpty()) {
                    AppUtils.showToastOnMain(target.getDialogContext(), target.getString(R.string.please_enter_new_country_code));

                } else if (!target.phoneInput.getText().toString().isEmpty() && target.phoneInput.getText().toString().startsWith("1")) {
                    AlertDialogBuilder alert = new AlertDialogBuilder(target.getDialogContext());
                    alert.message = "Enter the phone number, without the ‘1’ prefix.";
                    alert.positiveText = target.getString(R.string.ok);
                    alert.positiveListener = new DismissCallback(24);
                    alert.show();

                } else if (PrefsHelper.getString("PHONE", "").equalsIgnoreCase(target.phoneInput.getText().toString().trim())) {
                    AlertDialogBuilder alert = new AlertDialogBuilder(target.requireActivity());
                    alert.setTitle(R.string.enter_new_number);
                    alert.setMessage(R.string.please_enter_new_number_diff_from_older_one);
                    alert.setPositiveText(R.string.ok);
                    alert.show();

                } else if (target.isInputValid()) {
                    target.showLoader();

                    CommonRequest request = new CommonRequest();
                    request.userId = target.resolveUserId();
                    request.contact = TextFormatter.textOf(target.phoneInput);
                    target.getDialogContext();

                    ApiClient.getInstance().api().changeNumber(request).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHolder(this, 8));
                }

                break;
            }
            case 16: {
                ContentView target = (ContentView) this.target;

                // Exactly 6 characters are required after trimming. Any other length does nothing
                // and shows no message.
                if (target.otpField.getText().toString().trim().length() == 6) {
                    String code = target.otpField.getText().toString().trim();
                    target.showLoader();
                    PhoneVerificationRequest onDismiss = target.session;
                    // The callback is stored on the session before sign-in starts.
                    onDismiss.callback = new CallbackHolder3(this, 11);
                    // verificationId must be a String, or this cast throws ClassCastException.
                    String verificationId = (String) onDismiss.verificationId;
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    PhoneAuthCredential credential = new PhoneAuthCredential(true, verificationId, code, null, null);
                    firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener((FragmentActivity) onDismiss.activity, new CallbackDispatcher(onDismiss, 17));
                }
                break;
            }
            case 17: {
                SearchBar searchBar = (SearchBar) target;
                // Each click toggles recognition: it stops if listening, otherwise it starts.
                if (searchBar.mListening) {
                    searchBar.stopRecognition();
                } else {
                    searchBar.startRecognition();
                }
                break;
            }
            case 18: {
                final Toolbar toolbar = (Toolbar) target;

                ToolbarMenuHolder menuHolder = toolbar.mExpandedMenuPresenter;
                // With no presenter or no expanded item, the click does nothing.
                ActionViewHolder expandedActionView = menuHolder == null ? null : menuHolder.actionItem;
                if (expandedActionView != null) {
                    expandedActionView.collapseActionView();
                }
                break;
            }
            default: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;

                HashMap<TrackGroup, TrackGroupSelection> override = trackSelectionView.overrides;
                // disableView and defaultView both clear every override and differ only in the
                // isDisabled flag.
                if (view == trackSelectionView.disableView) {
                    trackSelectionView.isDisabled = true;
                    override.clear();
                } else if (view == trackSelectionView.defaultView) {
                    trackSelectionView.isDisabled = false;
                    override.clear();
                } else {
                    trackSelectionView.isDisabled = false;
                    Object tag = view.getTag();
                    // A track view must carry a TrackInfo tag; a null tag throws
                    // NullPointerException here.
                    Objects.requireNonNull(tag);
                    TrackInfo trackInfo = (TrackInfo) tag;
                    TrackGroup trackGroup = trackInfo.item.trackGroup;
                    int trackIndex = trackInfo.position;
                    TrackGroupSelection oldOverride = override.get(trackGroup);
                    // Without allowMultipleOverrides, picking a track in a new group drops all
                    // other group overrides, so at most one group is overridden.
                    if (oldOverride == null) {
                        // Start new override.
                        if (!trackSelectionView.allowMultipleOverrides && override.size() > 0) {
                            // Remove other group overrides.
                            override.clear();
                        }
                        override.put(
                                trackGroup,
                                new TrackGroupSelection(trackGroup, ImmutableList.of(trackIndex)));
                    } else {
                        // An existing override is being modified.
                        ArrayList<Integer> trackIndices = new ArrayList<>(oldOverride.trackIndices);
                        // isChecked is the tapped view's current state, which updateViewStates
                        // refreshes below.
                        boolean haveTrack = ((CheckedTextView) view).isChecked();
                        boolean isAdaptiveAllowed =
                                trackSelectionView.allowAdaptiveSelections && trackInfo.item.supportsMultiple;
                        boolean isUsingCheckBox =
                                isAdaptiveAllowed
                                        || (trackSelectionView.allowMultipleOverrides && trackSelectionView.trackGroups.size() > 1);
                        // A checked track is removed only in checkbox mode. In single-choice mode,
                        // tapping the checked track leaves the override unchanged.
                        if (haveTrack && isUsingCheckBox) {
                            // Remove the track from the override.
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            // An override left with no tracks is removed from the map rather than
                            // stored with an empty list.
                            if (trackIndices.isEmpty()) {
                                override.remove(trackGroup);
                            } else {
                                override.put(
                                        trackGroup, new TrackGroupSelection(trackGroup, trackIndices));
                            }
                        } else if (!haveTrack) {
                            // Add new track to override.
                            if (isAdaptiveAllowed) {
                                trackIndices.add(trackIndex);
                                override.put(
                                        trackGroup, new TrackGroupSelection(trackGroup, trackIndices));
                            } else {
                                // Override existing track.
                                override.put(
                                        trackGroup,
                                        new TrackGroupSelection(trackGroup, ImmutableList.of(trackIndex)));
                            }
                        }
                    }
                }
                // Runs after every branch so the checked states match overrides and isDisabled.
                trackSelectionView.updateViewStates();
                break;
            }
        }
    }
}
