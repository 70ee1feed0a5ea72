/*
 * Handles a tap on the verification-code submit button. It logs the tap, and once the fragment
 * reports a complete code it builds a Firebase phone credential from the entered code. It shows
 * the host activity's loading state, then signs in with that credential. The result goes to a
 * PhoneVerificationCallback bound to the activity.
 */
package com.bellezo.app.fragments.loginphoneverification

import android.view.View

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider

import velretor.com.blellibrary.clever.CleverTapConstant

import unnamed.CleverTapTracker
import unnamed.PhoneVerificationCallback

internal class VerificationCodeSubmitClick(private val fragment: LoginPhoneVerificationFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.REGISTRATION,
            HashMap(),
            CleverTapConstant.RegistrationModule.RegistrationEvents.VERIFICATION_CODE_SEND_BUTTON_TAPPED
        )
        // An incomplete code ends the tap here, after the event has already been logged.
        if (fragment.isCodeComplete()) {
            val code =
                fragment.binding?.edtOTP?.text.toString().trim()
            val d = fragment.phoneNumberActivity
            // With no host activity there is nowhere to show loading or receive the result, so
            // nothing is sent.
            if (d != null) {
                val verificationId = d.countryCode
                val credential = PhoneAuthProvider.getCredential(verificationId, code)
                d.showLoading()
                val currentAuth = FirebaseAuth.getInstance()
                currentAuth.signInWithCredential(credential)
                    .addOnCompleteListener(d, PhoneVerificationCallback(d, 0))
            }
        }
    }
}
