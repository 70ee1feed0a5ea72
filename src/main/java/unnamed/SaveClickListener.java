/*
 * One click listener serves several screens, and clickType chooses which action runs on the object
 * held in target. The actions are: save a labelled map location, open an address-edit sheet, send
 * a chat message over the socket, share an ETA, dismiss a dialog, change the phone number, and
 * confirm a phone code with Firebase. Each branch checks its inputs in a fixed order and shows an
 * alert or toast for the first failure. The network branches show a loader, run the call on
 * SemaphoreConstants.TAKEN_SCHEDULER and deliver the result on the Android main thread to a
 * callback object.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; values other than 0–4, 15 and 16 match no case, so the click does
     * nothing.
     */
    public final int clickType;
    /**
     * Each branch casts this to the type it expects, so a target that does not match clickType
     * fails with ClassCastException when clicked.
     */
    public final Object target;

    public SaveClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                ActAddLabelLocationMap activity = (ActAddLabelLocationMap) target;

                // The address is checked before the title, so an empty address hides a missing
                // title until it is filled.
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

                    // Both values are written into the activity's locationData before it is passed
                    // to App.addLocation, so the request carries the edited title and trimmed
                    // address.
                    activity.locationData.title = TextFormatter.textOf(activity.titleInput);
                    activity.locationData.address = activity.addressText.getText().toString().trim();

                    // The loader is shown even when the activity is finishing, but the request is
                    // sent only while it is not.
                    activity.showLoading();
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
                    // The sheet is built on every click, but the tag lookup below shows it only if
                    // no sheet with that tag is already attached, so repeated taps do not stack
                    // sheets.
                    androidx.fragment.app.DialogFragment editAddressBottomSheet = new EditAddressBottomSheet(activity.endLocationText.getText().toString().trim(), new DialogCallback(this, 0));

                    if (activity.getSupportFragmentManager().findFragmentByTag(EditAddressBottomSheet.class.getName()) == null) {
                        editAddressBottomSheet.show(activity.getSupportFragmentManager(), EditAddressBottomSheet.class.getName());
                    }
                }
                break;
            }
            case 2: {
                // The view tag must be an Integer index into messageList; a null tag is ignored.
                if (view.getTag() != null) {
                    int messageIndex = (int) view.getTag();

                    // Skip the -1 placeholder tag
                    if (messageIndex != -1) {
                        ActOtoMessage activity = (ActOtoMessage) target;
                        OtoMessageResponse message = activity.messageList.otoMessageResponseArrayList.get(messageIndex);
                        // The stored message's name and picture are overwritten with the current
                        // user's values before it is serialised with gson and emitted as
                        // "send-message".
                        message.name = App.getUserName();
                        message.profilePic = App.getProfilePic();
                        SocketHelper.getInstance().emit("send-message", App.gson.toJson(message), new SocketEmitAckListener(2, this, message));
                    }
                }
                break;
            }
            case 3: {
                ActShareETA activity = (ActShareETA) target;

                // All three conditions must hold; otherwise the click does nothing and shows no
                // message.
                if (activity.shareMyEtaButton.isSelected() && (activity.selectedContactName.getTag() != null) && (activity.isShareInputValid())) {

                    // The contact label's tag carries the chosen contact's data, and its name and
                    // contact are copied into the request.
                    GetBuddyData data = (GetBuddyData) activity.selectedContactName.getTag();

                    CommonRequest request = new CommonRequest();
                    request.userId = App.getUserId();
                    request.name = data.name;
                    request.contact = data.contact;
                    // The slider value is rounded to a whole number with US digits, e.g. 4.0 gives
                    // "4".
                    request.expireHours = String.format(java.util.Locale.US, "%.0f", activity.shareTimeSlider.getValue());
                    request.isExpireOnArrival = activity.stopSharingImage.isSelected() ? "1" : "0";
                    request.latitude = activity.toLocation.latitude;
                    request.longitude = activity.toLocation.longitude;

                    // An empty location type defaults to "5"; a null type would throw here.
                    if (activity.toLocation.location_type.equalsIgnoreCase("")) {
                        request.location_type = "5";
                    } else {
                        request.location_type = activity.toLocation.location_type;
                    }

                    // The address source depends on the type: "5" sends the raw title, "6" sends
                    // the formatted title, and any other type sends the formatted address. For
                    // example, type "" becomes "5" and the title is sent unchanged.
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
                    // ApiRequest receives the activity, contact and request, and handles the
                    // main-thread result.
                    ApiClient.getInstance().api().shareEta(request).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiRequest(4, activity, data, request, false));
                }
                break;
            }
            case 4: {
                ((android.content.DialogInterface) target).dismiss();
                break;
            }
            case 15: {
                ChangeNumberFragment target = (ChangeNumberFragment) this.target;

                // The checks run in order: an empty country code, then a leading "1", then the
                // same number as stored, then isInputValid. Only the first failure is reported.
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

                    // DispatchHolder handles the changeNumber result on the main thread.
                    ApiClient.getInstance().api().changeNumber(request).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHolder(this, 8));
                }

                break;
            }
            case 16: {
                UpdatePhoneVerificationFragment target = (UpdatePhoneVerificationFragment) this.target;

                // Only a code that is exactly 6 characters after trimming starts verification; any
                // other length is ignored silently.
                if (target.otpField.getText().toString().trim().length() == 6) {
                    String code = target.otpField.getText().toString().trim();
                    target.showLoader();
                    PhoneVerificationRequest onDismiss = target.session;
                    // The callback is attached to the session before sign-in starts, and the
                    // completion listener below is given that same session.
                    onDismiss.callback = new CallbackHolder3(this, 11);
                    String verificationId = onDismiss.verificationId;
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    // The credential pairs the session's verification id with the typed code.
                    PhoneAuthCredential credential = new PhoneAuthCredential(true, verificationId, code, null, null);
                    // Binding the listener to the activity ties its delivery to that activity's
                    // lifecycle.
                    firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener((FragmentActivity) onDismiss.activity, new CallbackDispatcher(onDismiss, 17));
                }
                break;
            }
        }
    }
}
