/*
 * Collects a name and an email, enables the done button only while the name is non-blank and the
 * email passes AppUtils.isValidEmail, and sends a profile update when it is tapped. saveProfile
 * builds a CommonRequest from the fields. When no referral data is stored and App.isUsCountry()
 * holds, it hands the request to App.fetchAppsFlyerData with a CheerActionHandler; otherwise it
 * calls handleReferralAndSubmit directly. That method copies referral values from a JSON string
 * into the request, then subscribes to ApiClient's updateProfile with a MultiCallback on the main
 * thread. showMessageDialog shows at most one PhotoPreviewDialog at a time.
 */
package com.bellezo.app.activities.userprofile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.commonclass.CommonRequest;

import java.util.Calendar;

import org.json.JSONObject;
import unnamed.AppUtils;
import unnamed.ApiClient;
import unnamed.BaseDialogFragment;
import unnamed.CheerActionHandler;
import unnamed.ColorUtils;
import unnamed.PhotoPreviewDialog;
import unnamed.DialogResultListener;
import unnamed.IntentExtras2;
import unnamed.MiscUtils;
import unnamed.MultiCallback;
import unnamed.PrefsHelper;
import unnamed.SemaphoreConstants;
import unnamed.StringUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActAddProfile extends ActBase {
    public EditText edtName, edtEmail;
    public TextView txtDone;
    public ImageView imgProfile, imgDelete, imgEmailDelete, imgAddPhoto;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);

        // Fenteno is initialised here, before any profile request goes out.
        App.instance.initFenteno();
        PrefsHelper.putBoolean("IS_RESTORE", true);

        txtDone = findViewById(R.id.txtDone);
        // Starts disabled; only updateDoneButton turns it back on, once both fields pass its
        // checks.
        txtDone.setEnabled(false);
        txtDone.setOnClickListener(v -> saveProfile());

        imgProfile = findViewById(R.id.imgProfile);
        imgDelete = findViewById(R.id.imgDelete);
        imgEmailDelete = findViewById(R.id.imgEmailDelete);

        TextView addProfile = findViewById(R.id.txtAddProfile);
        addProfile.setOnClickListener(v -> {
        });

        imgProfile.setOnClickListener(v -> {

        });

        edtEmail = findViewById(R.id.edtEmail);
        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state always follows the current text of
                // both fields.
                updateDoneButton(ActAddProfile.this);
                if (!edtEmail.getText().toString().isEmpty()) {
                    imgEmailDelete.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift as text appears.
                    imgEmailDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        edtName = findViewById(R.id.edtName);
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDoneButton(ActAddProfile.this);
                // Uses the edited text itself; an empty name hides the clear icon, so it is only
                // tappable when there is something to clear.
                if (s.length() == 0) {
                    imgDelete.setVisibility(View.INVISIBLE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        imgDelete.setOnClickListener(v -> {
            // Setting null empties the field and fires the name watcher, which hides this icon and
            // disables the done button again.
            edtName.setText(null);
        });

        imgEmailDelete.setOnClickListener(v -> {
            edtEmail.setText(null);
        });

        imgAddPhoto = findViewById(R.id.imgAddPhoto);
    }

    /**
     * Static and handed the activity, so both watchers share one check; the text colour (white
     * versus white_tra) shows whether the button is enabled.
     */
    public static void updateDoneButton(ActAddProfile addProfile) {
        if (!MiscUtils.isTextBlank(addProfile.edtName) && AppUtils.isValidEmail(addProfile.edtEmail.getText())) {
            addProfile.txtDone.setTextColor(ColorUtils.getColor(App.instance, R.color.white));
            addProfile.txtDone.setEnabled(true);
        } else {
            addProfile.txtDone.setEnabled(false);
            addProfile.txtDone.setTextColor(ColorUtils.getColor(App.instance, R.color.white_tra));
        }
    }

    public final void saveProfile() {
        // Without a connection nothing is built or sent here.
        if (checkInternetConnection()) {
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.userId = App.getUserId();
            // Trimmed first, so surrounding spaces don't reach the capitalisation or the server.
            commonRequest.name = AppUtils.capitalize(edtName.getText().toString().trim());
            commonRequest.email = StringUtils2.getText(edtEmail);
            commonRequest.refFlow = IntentExtras2.refFlow;
            // The "" default lets a missing key take the empty branch below.
            String afData = PrefsHelper.getString("af_ref_data", "");
            // Only US users with no stored data wait for a fetch; everyone else submits at once
            // with whatever is stored, possibly nothing.
            if (afData.isEmpty() && App.isUsCountry()) {
                App.instance.fetchAppsFlyerData(new CheerActionHandler(this, commonRequest, false, 3));
            } else {
                handleReferralAndSubmit(afData, commonRequest);
            }
        }
    }

    public final void handleReferralAndSubmit(String refData, CommonRequest commonRequest) {
        // Null, empty or non-US data skips the referral block; the request is still sent below
        // without referral fields.
        if (refData != null && !refData.isEmpty() && App.isUsCountry()) {
            try {
                // Copy referral attribution values into the request
                org.json.JSONObject jsonObject = new org.json.JSONObject(refData);
                // The flag must be the exact string "1"; any other value leaves the referral
                // fields untouched.
                if (jsonObject.has("is_from_referral") && jsonObject.getString("is_from_referral").equals("1")) {
                    commonRequest.referrerName = jsonObject.has("ref_name") ? jsonObject.getString("ref_name") : "";
                    commonRequest.referrerContact = jsonObject.has("ref_contact") ? jsonObject.getString("ref_contact") : "";
                    commonRequest.referrerEmail = jsonObject.has("ref_email") ? jsonObject.getString("ref_email") : "";
                    commonRequest.referrerValidity = jsonObject.has("ref_validity") ? jsonObject.getString("ref_validity") : "";
                    commonRequest.referrerSource = jsonObject.has("ref_source") ? jsonObject.getString("ref_source") : "";
                    commonRequest.referrerSourceCategory = jsonObject.has("ref_source_category") ? jsonObject.getString("ref_source_category") : "";
                    commonRequest.referrerRewardAmountYearly = jsonObject.has("ref_amount_yearly") ? jsonObject.getString("ref_amount_yearly") : "";
                    commonRequest.referrerRewardAmountMonthly = jsonObject.has("ref_amount_monthly") ? jsonObject.getString("ref_amount_monthly") : "";
                    commonRequest.referrerUserId = jsonObject.has("ref_user_id") ? jsonObject.getString("ref_user_id") : "";
                    commonRequest.referrerPrefixPaywallId = jsonObject.has("prefix_paywall_id") ? jsonObject.getString("prefix_paywall_id") : "";
                    // Missing keys become "", except the skip-discount flag, which defaults to
                    // "0".
                    commonRequest.isSkipDiscount = jsonObject.has("is_skip_discount") ? jsonObject.getString("is_skip_discount") : "0";

                    if (App.isReferrerValid(commonRequest.referrerValidity) && jsonObject.has("ref_validity_offer") && !jsonObject.getString("ref_validity_offer").isEmpty()) {
                        Calendar calendar = Calendar.getInstance();
                        // The offer value is a day count added to today, so "7" gives the date
                        // seven days from now; a non-numeric value throws and leaves the offer
                        // date unset.
                        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(jsonObject.getString("ref_validity_offer")));
                        commonRequest.referrerValidityOffer = AppUtils.formatDateUtc("yyyy MM dd", calendar.getTime());
                    }
                }
            } catch (Exception e) {
                // Any JSON or parse failure is only logged, and fields copied before it stay set;
                // the update is still sent.
                e.printStackTrace();
            }
        }

        // The request is subscribed on SemaphoreConstants.TAKEN_SCHEDULER, and its result arrives
        // on the main thread in MultiCallback.
        ApiClient.getInstance().api().updateProfile(commonRequest.userId, commonRequest)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiCallback(this, 4));
    }

    public final void showMessageDialog(String str) {
        BaseDialogFragment newInstance = new PhotoPreviewDialog("", str, new DialogResultListener(this, 3));
        // The tag lookup stops a second copy being stacked while one is already showing.
        if (getSupportFragmentManager().findFragmentByTag(PhotoPreviewDialog.class.getName()) == null) {
            newInstance.show(getSupportFragmentManager(), PhotoPreviewDialog.class.getName());
        }
    }
}
