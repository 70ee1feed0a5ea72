// Stand-in for Firebase Auth's TotpMultiFactorInfo (firebase-auth is not served here).
package com.google.firebase.auth;

import org.json.JSONObject;

/** An authenticator app (time-based one-time codes) enrolled as second factor. */
public class TotpMultiFactorInfo extends MultiFactorInfo {

    private TotpMultiFactorInfo(JSONObject json) {
        super(json);
    }

    /** Reads the factor from its saved JSON. */
    public static TotpMultiFactorInfo A0(JSONObject json) {
        return new TotpMultiFactorInfo(json);
    }
}
