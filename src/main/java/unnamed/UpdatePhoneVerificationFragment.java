/*
 * Builds a screen for entering a phone verification code. onCreateView inflates the layout, wires
 * the back and phone-number clicks, starts a resend countdown and shows the resend prompt with its
 * span disabled. It attaches a PinDigitWatcher to the OTP field and to each of six digit fields,
 * with a shared key listener on fields two to six. The watchers, key listener and click listeners
 * all receive this fragment. updateVerifyState enables the verify control according to the OTP
 * field's length.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;

public class UpdatePhoneVerificationFragment extends BaseFragment {
    /**
     * Both default to empty and are read only when the view is created, so they must be set before
     * onCreateView to appear in the text.
     */
    public String phoneNumber = "";
    public String countryCode = "";
    public EditText cardNumberField1;
    public EditText cardNumberField2;
    public EditText cardNumberField3;
    public EditText cardNumberField4;
    public EditText cardNumberField5;
    public EditText cardNumberField6;
    public EditText otpField;
    public PhoneVerificationRequest session;
    /**
     * A single instance serves as the key listener for digit fields 2 to 6.
     */
    public final BackspaceFocusListener keyListener = new BackspaceFocusListener(this);
    public final SaveClickListener verifyClickListener = new SaveClickListener(this, 16);
    public TextView timerText;
    public LinearLayout timerLayout;
    public TextView resendCodeButton;
    /**
     * Each watcher gets a distinct index: 0 to 5 for the six digit fields in order, and 6 for the
     * OTP field.
     */
    public final PinDigitWatcher textWatcher = new PinDigitWatcher(this, 0);
    public final PinDigitWatcher cardWatcher2 = new PinDigitWatcher(this, 1);
    public final PinDigitWatcher cardWatcher3 = new PinDigitWatcher(this, 2);
    public final PinDigitWatcher cardWatcher4 = new PinDigitWatcher(this, 3);
    public final PinDigitWatcher cardWatcher5 = new PinDigitWatcher(this, 4);
    public final PinDigitWatcher cardWatcher6 = new PinDigitWatcher(this, 5);
    public final PinDigitWatcher otpWatcher = new PinDigitWatcher(this, 6);
    public TextView resendCodeLabel;

    // Enables the verify button only once a full six-digit code has been entered.
    public static void updateVerifyState(UpdatePhoneVerificationFragment verificationFragment) {
        // Length is counted after trim(). "12345 " therefore counts 5 and leaves the control
        // disabled in white_tra, while "123456" enables it with white text.
        if (verificationFragment.otpField
                .getText()
                .toString()
                .trim()
                .length()
                == 6) {
            verificationFragment.resendCodeButton.setEnabled(true);
            verificationFragment.resendCodeButton.setTextColor(ColorUtils.getColor(App.instance, R.color.white));
        } else {
            verificationFragment.resendCodeButton.setEnabled(false);
            verificationFragment.resendCodeButton.setTextColor(
                    ColorUtils.getColor(App.instance, R.color.white_tra));
        }
    }

    public final void setResendSpan(boolean enabled) {
        SpannableStringBuilder builder =
                new SpannableStringBuilder("Didn't receive a verification code? Resend.");
        // "Resend" occurs once and starts at index 36, so the span covers 36 to 42 (6 is its
        // length).
        builder.setSpan(
                new ResendCodeSpan(this, enabled, 1),
                builder.toString().indexOf("Resend"),
                builder.toString().lastIndexOf("Resend") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to its spans, and the transparent highlight
        // hides the tint drawn over a tapped span.
        resendCodeLabel.setText(builder);
        resendCodeLabel.setMovementMethod(LinkMovementMethod.getInstance());
        resendCodeLabel.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_update_phone_verification, container, false);
        session = PhoneVerificationRequest.getInstance();
        TextView textView = (TextView) view.findViewById(R.id.txtVerifyCode);
        // resendCodeButton holds the txtVerifyCode view. That view carries the verify click
        // listener and starts disabled; updateVerifyState is what enables it.
        resendCodeButton = textView;
        textView.setOnClickListener(verifyClickListener);
        resendCodeButton.setEnabled(false);
        ((ImageView) view.findViewById(R.id.imgBack)).setOnClickListener(new VerificationClickListener(this, 0));
        TextView txtNeedCorrectCode = (TextView) view.findViewById(R.id.txtNeedCorrectCode);
        // With countryCode "44" and phoneNumber "123" this shows " 44 123."; left empty, it shows
        // two spaces and a dot.
        txtNeedCorrectCode.setText(" " + countryCode + " " + phoneNumber + ".");
        txtNeedCorrectCode.setOnClickListener(new VerificationClickListener(this, 1));
        timerText = (TextView) view.findViewById(R.id.txtTimer);
        timerLayout = (LinearLayout) view.findViewById(R.id.lnrTimer);
        resendCodeLabel = (TextView) view.findViewById(R.id.txtResendCode);
        // The label is disabled and its span is built with false before the countdown starts.
        timerLayout.setVisibility(View.VISIBLE);
        resendCodeLabel.setEnabled(false);
        setResendSpan(false);
        new ResendCountdown(this).start();
        otpField = (EditText) view.findViewById(R.id.edtOTP);
        // Focus goes to the OTP field, not to the first digit field.
        otpField.requestFocus();
        otpField.addTextChangedListener(otpWatcher);
        cardNumberField1 = (EditText) view.findViewById(R.id.edtCardNum1);
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshBuddyListTask(this, 10), 500L);
        // Field 1 gets only a watcher; fields 2 to 6 also get the shared key listener.
        cardNumberField1.addTextChangedListener(textWatcher);
        cardNumberField2 = (EditText) view.findViewById(R.id.edtCardNum2);
        cardNumberField2.addTextChangedListener(cardWatcher2);
        cardNumberField2.setOnKeyListener(keyListener);
        cardNumberField3 = (EditText) view.findViewById(R.id.edtCardNum3);
        cardNumberField3.addTextChangedListener(cardWatcher3);
        cardNumberField3.setOnKeyListener(keyListener);
        cardNumberField4 = (EditText) view.findViewById(R.id.edtCardNum4);
        cardNumberField4.addTextChangedListener(cardWatcher4);
        cardNumberField4.setOnKeyListener(keyListener);
        cardNumberField5 = (EditText) view.findViewById(R.id.edtCardNum5);
        cardNumberField5.addTextChangedListener(cardWatcher5);
        cardNumberField5.setOnKeyListener(keyListener);
        cardNumberField6 = (EditText) view.findViewById(R.id.edtCardNum6);
        cardNumberField6.addTextChangedListener(cardWatcher6);
        cardNumberField6.setOnKeyListener(keyListener);
        return view;
    }
}
