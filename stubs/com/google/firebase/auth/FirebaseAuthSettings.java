// Stand-in for Firebase Auth's FirebaseAuthSettings (firebase-auth is not served here).
package com.google.firebase.auth;

/** Settings of a FirebaseAuth. */
public class FirebaseAuthSettings {

    /** Whether a failed app check may fall back to a reCAPTCHA check: there is no reCAPTCHA here. */
    public boolean e() {
        return false;
    }
}
