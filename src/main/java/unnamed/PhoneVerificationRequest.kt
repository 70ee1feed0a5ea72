package unnamed

import com.google.firebase.auth.PhoneAuthProvider

/**
 * The phone verification in progress on the change-number screen: the activity and listener the
 * request is sent with, and the id and resend token the code arrives with. Its callbacks are
 * PhoneVerificationCallbacks of kind 1, which report to the listener as the screen's view.
 */
class PhoneVerificationRequest {
    var activity: Any? = null
    var listener: Any? = null
    var verificationId: String? = null
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    val callbacks: Any? = PhoneVerificationCallbacks(this, 1)
    val view: Any?
        get() = listener
}
