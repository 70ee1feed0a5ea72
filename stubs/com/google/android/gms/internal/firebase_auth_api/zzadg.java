// Stand-in for Firebase Auth's obfuscated error classifier zzadg (firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

/** Sorts phone verification failures by what may be done about them. */
public class zzadg {

    private zzadg() {
    }

    /** A failure worth trying again as it was: the network failed. */
    public static boolean zza(FirebaseException e) {
        return e instanceof FirebaseNetworkException;
    }

    /** A failure of the app's own credential, after which another app check may be tried. */
    public static boolean zzb(FirebaseException e) {
        return e instanceof FirebaseAuthInvalidCredentialsException
                && "ERROR_INVALID_APP_CREDENTIAL".equals(((FirebaseAuthInvalidCredentialsException) e).errorCode);
    }
}
