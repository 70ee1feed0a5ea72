/*
 * Provides a clickable resend-code link. When tapped, it clears and focuses the host fragment's
 * OTP field, shows a loader and asks Firebase phone auth to send a new verification code. A type
 * of 0 selects the login host, and any other value selects the phone-update host; active only
 * picks the link colour. The login branch uses the activity's callbacks and stored resend token.
 * The update branch first points the fragment's session at this span through ResendCodeListener
 * and the current activity, then hands Firebase that session's callbacks and token.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.bellezo.app.R
import com.bellezo.app.helper.Constant
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ResendCodeSpan(
    val host: BaseFragment,
    val active: Boolean,
    val type: Int
) : ClickableSpan() {

    /**
     * type 0 expects a LoginPhoneVerificationFragment host, anything else a UpdatePhoneVerificationFragment; the wrong
     * host makes the cast throw.
     */
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val fragment = host as LoginPhoneVerificationFragment
                fragment.binding?.let { it.edtOTP.setText("") }
                fragment.binding?.let { it.edtOTP.requestFocus() }
                val activity = fragment.phoneNumberActivity
                val phoneNumber = fragment.countryCode + fragment.maskedNumber

                // With no activity, no loader is shown and no code is requested.
                if (activity != null) {
                    activity.showLoading()
                    // The CleverTap event is recorded before the request goes out and is skipped
                    // when no tracker instance exists.
                    CleverTapTracker.getInstance()?.trackEvent(CleverTapModule.REGISTRATION, HashMap(), RegistrationEvents.NEW_CODE_REQUESTED)
                    // A request is always sent; the resend token is only passed on when one was
                    // stored.
                    PhoneAuthProvider.verifyPhoneNumber(
                        PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                            .setActivity(activity)
                            .setPhoneNumber(phoneNumber ?: "")
                            .setTimeout(Constant.VERIFICATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .setCallbacks(activity.clickListener!!)
                            .apply { activity.resendToken?.let { setForceResendingToken(it) } }
                            .build()
                    )
                }
            }
            else -> {
                // Unlike the login branch, this one has no null check and always sends a request.
                val fragment = host as UpdatePhoneVerificationFragment
                fragment.otpField.setText("")
                fragment.otpField.requestFocus()
                fragment.showLoader()
                val authHelper = fragment.session
                val activity = fragment.requireActivity()
                // The session gets its listener and activity before its callbacks are handed to
                // Firebase below.
                authHelper.listener = ResendCodeListener(this)
                authHelper.activity = activity
                PhoneAuthProvider.verifyPhoneNumber(
                    PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setActivity(activity)
                        .setPhoneNumber(fragment.countryCode + fragment.phoneNumber)
                        .setTimeout(Constant.VERIFICATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .setCallbacks(authHelper.callbacks as PhoneAuthProvider.OnVerificationStateChangedCallbacks)
                        // the token is only passed on when one was stored
                        .apply { (authHelper.resendToken as ForceResendingToken?)?.let { setForceResendingToken(it) } }
                        .build()
                )
            }
        }
    }

    /**
     * Both branches apply the same styling: blue when active, the black-out colour otherwise,
     * never underlined. The host cast only supplies the resources.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(ds)
                val fragment = host as LoginPhoneVerificationFragment
                if (active) {
                    ds.color = fragment.resources.getColor(R.color.new_blue_color, null)
                } else {
                    ds.color = fragment.resources.getColor(R.color.new_black_out_color, null)
                }
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                val fragment = host as UpdatePhoneVerificationFragment
                if (active) {
                    ds.color = fragment.resources.getColor(R.color.new_blue_color, null)
                } else {
                    ds.color = fragment.resources.getColor(R.color.new_black_out_color, null)
                }
                ds.isUnderlineText = false
            }
        }
    }
}
