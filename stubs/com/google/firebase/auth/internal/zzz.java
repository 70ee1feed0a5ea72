// Stand-in for Firebase Auth's obfuscated user info zzz (firebase-auth is not served here).
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzzh;

import org.json.JSONException;
import org.json.JSONObject;

/** What one sign-in provider knows of a user: the user's id, the provider and the phone number. */
public class zzz {
    public final String uid;
    public final String providerId;
    public final String phoneNumber;

    public zzz(String uid, String providerId, String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.phoneNumber = phoneNumber;
    }

    /** Reads a user info saved with toJson; throws zzzh when the text is not such JSON. */
    public static zzz y0(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new zzz(o.getString("userId"), o.getString("providerId"), o.optString("phoneNumber", null));
        } catch (JSONException e) {
            throw new zzzh(e);
        }
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("userId", uid).put("providerId", providerId).put("phoneNumber", phoneNumber).toString();
    }
}
