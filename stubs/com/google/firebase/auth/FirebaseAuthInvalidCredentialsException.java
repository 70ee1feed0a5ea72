// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A phone number, verification id or code that was refused; errorCode says which. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public final String errorCode;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
