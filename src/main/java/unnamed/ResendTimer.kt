package unnamed

import android.os.CountDownTimer
import android.view.View
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.app.helper.Constant

/**
 * Counts down the code's lifetime on the verification screen, then hides the timer and turns
 * the resend link back on.
 */
class ResendTimer(val binding: CodeInputBinding, val fragment: LoginPhoneVerificationFragment) :
    CountDownTimer(Constant.VERIFICATION_TIMEOUT_SECONDS * 1000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        binding.txtTimer.text = String.format("00:%02d", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        // A detached fragment has no screen left to update.
        if (!fragment.isAdded) return
        binding.lnrTimer.visibility = View.GONE
        binding.txtResendCode.isEnabled = true
        fragment.setupResendLink(true)
    }
}
