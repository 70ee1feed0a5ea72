// Stand-in for Firebase Auth's PhoneMultiFactorInfo (firebase-auth is not served here).
package com.google.firebase.auth;

import org.json.JSONObject;

/** A phone number enrolled as second factor. */
public class PhoneMultiFactorInfo extends MultiFactorInfo {
    public final String phoneNumber;

    private PhoneMultiFactorInfo(JSONObject json) {
        super(json);
        this.phoneNumber = json.optString("phoneNumber", null);
    }

    /** Reads the factor from its saved JSON. */
    public static PhoneMultiFactorInfo A0(JSONObject json) {
        return new PhoneMultiFactorInfo(json);
    }
}
