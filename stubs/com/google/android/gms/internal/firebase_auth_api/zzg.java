// Stand-in for Firebase Auth's obfuscated handler zzg (firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper (the token refresher posts its work to one). */
public class zzg extends Handler {
    public zzg(Looper looper) {
        super(looper);
    }
}
