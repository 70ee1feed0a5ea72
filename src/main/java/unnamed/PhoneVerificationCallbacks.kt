/*
 * Routes Firebase phone-verification callbacks to one of two hosts, chosen by type: the
 * ActPhoneNumber screen, or a PhoneVerificationRequest whose view is treated as a ViewContract.
 * For the screen, the callbacks store the verification id and resend token and add or refresh
 * LoginPhoneVerificationFragment. They also put an auto-retrieved SMS code into that fragment,
 * sign in with the credential and send submission and error events to CleverTapTracker. For the
 * other host, they store the id and token on it and call its view's showCodeInput or stopLoading.
 * Failures show an alert dialog, and an auto-retrieval timeout only ends the loading state.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.bellezo.app.R
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * type 0 casts activity to ActPhoneNumber; any other value casts it to PhoneVerificationRequest, so a
 * mismatched pair throws ClassCastException.
 */
class PhoneVerificationCallbacks(val activity: Any, val type: Int) : OnVerificationStateChangedCallbacks() {

    private fun handleCredential(credential: PhoneAuthCredential) {
    }

    override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
        when(type){
            0 -> {
                // The bare cast smart-casts activity for the rest of the branch, so hideLoading
                // resolves on ActPhoneNumber.
                activity as ActPhoneNumber
                super.onCodeAutoRetrievalTimeOut(verificationId)
                activity.hideLoading()
            }
            else -> {
                activity as PhoneVerificationRequest
                super.onCodeAutoRetrievalTimeOut(verificationId)
                (activity.view as ViewContract).stopLoading()
            }
        }
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        // Only type 0 is handled here, so for any other type a completed verification is ignored
        // and no sign-in starts from this callback.
        when(type){
            0 -> {
                val otp = credential.smsCode
                val activity = activity as ActPhoneNumber
                // A null or empty smsCode skips filling the code field, but sign-in below still
                // runs.
                if (otp != null && otp.isNotEmpty()) {
                    // The fragment is found by the class-name tag it gets in onCodeSent, and it is
                    // written to only while attached and visible.
                    val f = activity.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment?
                    if (f != null && f.activity != null && f.isVisible) {
                        if (otp.trim { it <= ' ' }.isNotEmpty()) {
                            // Only a code whose trimmed length is exactly 6 is placed in
                            // codeInput; for example, a 5-character code is not shown.
                            if (otp.trim { it <= ' ' }.length == 6 && f.binding != null) {
                                f.binding?.codeInput?.setText(otp)
                            }
                        }
                    }
                }
                activity.showLoading()
                val mAuth = FirebaseAuth.getInstance()
                // The outcome goes to PhoneVerificationCallback with kind 0, and the listener is
                // scoped to the activity.
                mAuth.signInWithCredential(credential).addOnCompleteListener(
                        activity, PhoneVerificationCallback(activity, 0))
            }
        }
    }

    override fun onVerificationFailed(e: FirebaseException) {
        when(type){
            0 -> {
                val activity = activity as ActPhoneNumber
                // source starts as the Firebase message, or empty if there is none, and is
                // replaced by the localized text for invalid credentials. Either way, it becomes
                // the "source" field of the tracked error event.
                var source = if (e.message != null) e.message else ""
                // A finishing or destroyed activity gets no dialog, but the event is still tracked
                // and loading is still hidden.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        source = activity.getString(R.string.phone_number_firebase_incorrect)
                        val alertDialog: AlertDialogBuilder = AlertDialogBuilder(activity)
                        alertDialog.title = source
                        alertDialog.positiveText = activity.getString(R.string.ok)
                        alertDialog.positiveListener = DialogActionListener2(26)
                        alertDialog.show()
                    } else {
                        val alertDialog: AlertDialogBuilder = AlertDialogBuilder(activity)
                        alertDialog.title = "Oops! Something went wrong. Please try again."
                        alertDialog.positiveText = activity.getString(R.string.ok)
                        alertDialog.positiveListener = DialogActionListener2(27)
                        alertDialog.show()
                    }
                }
                val event: MutableMap<String, String> = HashMap()
                // source is a nullable String because e.message is, so the elvis operator keeps
                // the map's values non-null.
                event["source"] = source ?: ""
                event["from"] = "Phone Number"
                CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.REGISTRATION, event, CleverTapConstant.RegistrationModule.RegistrationEvents.VERIFICATION_CODE_ERROR)
                activity.hideLoading()
            }
            else -> {
                activity as PhoneVerificationRequest
                if (e is FirebaseAuthInvalidCredentialsException) {
                    // For this host, the dialog's context is its activity property cast to
                    // FragmentActivity.
                    val alertDialog: AlertDialogBuilder = AlertDialogBuilder(activity.activity as FragmentActivity)
                    alertDialog.title = (activity.activity as FragmentActivity).getString(R.string.phone_number_firebase_incorrect)
                    alertDialog.positiveText = (activity.activity as FragmentActivity).getString(R.string.ok)
                    alertDialog.positiveListener = DialogActionListener2(19)
                    alertDialog.show()
                } else {
                    // If that activity is null, no dialog appears, but stopLoading still runs
                    // after the branch.
                    val fragmentActivity = activity.activity as FragmentActivity?
                    if (fragmentActivity != null) {
                        val alertDialog: AlertDialogBuilder = AlertDialogBuilder(fragmentActivity)
                        alertDialog.title = "Oops! Something went wrong. Please try again."
                        alertDialog.positiveText = (activity.activity as FragmentActivity).getString(R.string.ok)
                        alertDialog.positiveListener = DialogActionListener2(20)
                        alertDialog.show()
                    }
                }
                (activity.view as ViewContract).stopLoading()
            }
        }
    }

    override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
        when(type){
            0 -> {
                val activity = activity as ActPhoneNumber
                activity.countryCode = verificationId
                activity.resendToken = forceResendingToken
                activity.hideLoading()
                if (activity.binding?.txtTitle != null) {
                    activity.binding?.txtTitle?.text = activity.getString(R.string.str_verify_your_account)
                }
                val event: MutableMap<String, String> = HashMap()
                event["phone_number"] = "" + (activity.verificationId + activity.phoneNumber)
                // An attemptCount of 0 marks the first submission, which is logged as
                // PHONE_NUMBER_SUBMITTED; any other count is logged as PHONE_NUMBER_CORRECTED.
                if (activity.attemptCount == 0) {
                    CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.REGISTRATION, event, CleverTapConstant.RegistrationModule.RegistrationEvents.PHONE_NUMBER_SUBMITTED)
                } else {
                    CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.REGISTRATION, event, CleverTapConstant.RegistrationModule.RegistrationEvents.PHONE_NUMBER_CORRECTED)
                }
                // The profile push is skipped only when the IS_FROM_ACCOUNT_DELETE preference is
                // true; it defaults to false, so it runs when the preference is unset.
                if (!PrefsHelper.getBoolean("IS_FROM_ACCOUNT_DELETE", false)) {
                    val event1: MutableMap<String, String> = HashMap()
                    event1["phone_number"] = "" + (activity.verificationId + activity.phoneNumber)
                    event1["Phone"] = "" + (activity.verificationId + activity.phoneNumber)
                    CleverTapTracker.getInstance()?.pushProfile(true, event1)
                }
                val f: LoginPhoneVerificationFragment? = activity.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment?
                if (f == null) {
                    val loginPhoneVerificationFragment = LoginPhoneVerificationFragment()
                    val countryCode: String = activity.verificationId
                    val phoneNumber: String = activity.phoneNumber
                    loginPhoneVerificationFragment.phoneNumberActivity = activity
                    loginPhoneVerificationFragment.maskedNumber = phoneNumber
                    loginPhoneVerificationFragment.countryCode = countryCode
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                    ft.addToBackStack(LoginPhoneVerificationFragment::class.java.getName())
                    ft.add(R.id.fragContainer, loginPhoneVerificationFragment, LoginPhoneVerificationFragment::class.java.getName())
                    // commitAllowingStateLoss lets the transaction run even if this callback
                    // arrives after the activity saved its state, at the risk of the change being
                    // lost on restore.
                    ft.commitAllowingStateLoss()
                } else {
                    f.startResendTimer()
                }
            }
            else -> {
                activity as PhoneVerificationRequest
                // The other host keeps the id and token itself and is told to show its code input.
                activity.verificationId = verificationId
                activity.resendToken = forceResendingToken
                (activity.view as ViewContract).showCodeInput()
            }
        }
    }

    companion object {
        /**
         * Equals the type value that selects the ActPhoneNumber branches.
         */
        const val DEFAULT_KIND = 0
    }
}
