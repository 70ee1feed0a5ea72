// Stand-in for Firebase Auth's obfuscated zzzh (firebase-auth is not served here): saved auth data that cannot be read.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzh extends RuntimeException {
    public zzzh(Throwable cause) {
        super(cause);
    }
}
