// Stand-in for Firebase Auth's PhoneAuthCredential (firebase-auth is not served here).
package com.google.firebase.auth;

/** A verification id with the SMS code typed for it, to sign in with. */
public class PhoneAuthCredential {
    final boolean autoCreate;
    final String verificationId;
    private final String smsCode;
    final String phoneNumber;
    final String temporaryProof;

    public PhoneAuthCredential(boolean autoCreate, String verificationId, String smsCode, String phoneNumber,
            String temporaryProof) {
        this.autoCreate = autoCreate;
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.temporaryProof = temporaryProof;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
