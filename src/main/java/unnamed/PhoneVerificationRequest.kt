package unnamed

import com.google.firebase.auth.PhoneAuthProvider

/**
 * The phone verification in progress, one for the app: the activity and listener the request is
 * sent with, the id and resend token the code arrives with, and the callback of the sign-in made
 * with the typed code (UpdatePhoneVerificationFragment). Its callbacks are PhoneVerificationCallbacks of kind 1,
 * which report to the listener as the screen's view.
 */
class PhoneVerificationRequest {
    @JvmField var activity: Any? = null
    @JvmField var listener: Any? = null
    @JvmField var verificationId: String? = null
    @JvmField var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    val callbacks: Any? = PhoneVerificationCallbacks(this, 1)
    @JvmField var callback: Any? = null
    val view: Any?
        get() = listener

    companion object {
        private var instance: PhoneVerificationRequest? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PhoneVerificationRequest {
            if (instance == null) {
                instance = PhoneVerificationRequest()
            }
            return instance!!
        }
    }
}
