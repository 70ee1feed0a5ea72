package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public final class PinDigitWatcher implements TextWatcher {
    public final int position;
    public final UpdatePhoneVerificationFragment fragment;

    /**
     * The position chooses the field-specific branch in afterTextChanged, and out-of-range values
     * fall to the OTP branch.
     */
    public PinDigitWatcher(UpdatePhoneVerificationFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Moves focus on to the next digit field; the last fields hide the keyboard instead.
        switch (position) {
            case 0:
                if (s.length() == 1) {
                    fragment.cardNumberField2.requestFocus();
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            case 1:
                if (s.length() == 1) {
                    fragment.cardNumberField3.requestFocus();
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            case 2:
                if (s.length() == 1) {
                    fragment.cardNumberField4.requestFocus();
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            case 3:
                if (s.length() == 1) {
                    fragment.cardNumberField5.requestFocus();
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            case 4:
                if (s.length() == 1) {
                    fragment.cardNumberField6.requestFocus();
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            case 5:
                if (s.length() == 1) {
                    FragmentActivity activity = fragment.getActivity();
                    // This throws NullPointerException if the fragment is no longer attached to an
                    // activity.
                    Objects.requireNonNull(activity);
                    AppUtils.hideSoftKeyboard(activity, fragment.cardNumberField6.getWindowToken());
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
            default:
                // The length must be exactly 6; longer or shorter OTP text leaves the keyboard
                // open.
                if (s.length() == 6) {
                    FragmentActivity activity = fragment.getActivity();
                    Objects.requireNonNull(activity);
                    AppUtils.hideSoftKeyboard(activity, fragment.otpField.getWindowToken());
                }
                UpdatePhoneVerificationFragment.updateVerifyState(fragment);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
