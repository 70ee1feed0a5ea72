package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.bellezo.app.helper.Constant;

import java.util.Locale;

/**
 * Counts down the code's lifetime on the phone-code verification screen, then hides the timer and
 * turns the resend link back on.
 */
public final class ResendCountdown extends CountDownTimer {
    public final UpdatePhoneVerificationFragment fragment;

    public ResendCountdown(UpdatePhoneVerificationFragment fragment) {
        super(Constant.VERIFICATION_TIMEOUT_SECONDS * 1000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        fragment.timerText.setText(String.format(Locale.US, "00:%02d", millisUntilFinished / 1000L));
    }

    @Override
    public final void onFinish() {
        // A detached fragment has no screen left to update.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.timerLayout.setVisibility(View.GONE);
        fragment.resendCodeLabel.setEnabled(true);
        fragment.setResendSpan(true);
    }
}
