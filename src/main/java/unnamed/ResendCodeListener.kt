package unnamed

import android.view.View

/**
 * The screen side of a code resend from UpdatePhoneVerificationFragment (written from its callers): the loader goes
 * when the request ends, and once a new code is sent the countdown starts again with resend
 * disabled, as when the screen opened.
 */
class ResendCodeListener(private val span: ResendCodeSpan) : ViewContract {

    override fun stopLoading() {
        span.host.hideLoader()
    }

    override fun showCodeInput() {
        span.host.hideLoader()
        val fragment = span.host as UpdatePhoneVerificationFragment
        if (fragment.activity != null && fragment.isAdded) {
            fragment.timerLayout.visibility = View.VISIBLE
            fragment.resendCodeLabel.isEnabled = false
            fragment.setResendSpan(false)
            ResendCountdown(fragment).start()
        }
    }
}
