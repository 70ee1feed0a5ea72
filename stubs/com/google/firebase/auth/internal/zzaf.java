// Stand-in for Firebase Auth's obfuscated user metadata zzaf (firebase-auth is not served here).
package com.google.firebase.auth.internal;

import org.json.JSONObject;

/** When a user was created and last signed in (milliseconds). */
public class zzaf {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    private zzaf(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    /** Reads the metadata from its saved JSON; null when there is none. */
    public static zzaf a(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new zzaf(json.optLong("lastSignInTimestamp"), json.optLong("creationTimestamp"));
    }
}
