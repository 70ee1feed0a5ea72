// Stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Starts phone number verification and makes credentials from typed codes. */
public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(false, verificationId, smsCode, null, null);
    }

    /** Sends a code to the options' phone number; the options' callbacks hear how it went. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        FirebaseAuth.c(options);
    }

    /** Given out with a sent code; passed back to send the code again. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** What happens to a phone number verification. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
