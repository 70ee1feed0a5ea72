// Stand-in for Firebase Auth's MultiFactorInfo (firebase-auth is not served here).
package com.google.firebase.auth;

import org.json.JSONObject;

/** A second factor a user enrolled: its id, name and enrollment time (seconds). */
public abstract class MultiFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    MultiFactorInfo(JSONObject json) {
        this.uid = json.optString("uid", null);
        this.displayName = json.optString("displayName", null);
        this.enrollmentTimestamp = json.optLong("enrollmentTimestamp");
    }
}
