// Stand-in for Firebase Auth's obfuscated ID token state zzagl (firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

/** A user's ID token, the refresh token and when the ID token expires (milliseconds). */
public class zzagl {
    public final String idToken;
    public final String refreshToken;
    public final long expiresAtMillis;

    public zzagl(String idToken, String refreshToken, long expiresAtMillis) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresAtMillis = expiresAtMillis;
    }

    /** Reads a token state saved with toJson; throws zzzh when the text is not such JSON. */
    public static zzagl zzb(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new zzagl(o.optString("access_token", null), o.optString("refresh_token", null), o.optLong("expires_at"));
        } catch (JSONException e) {
            throw new zzzh(e);
        }
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("access_token", idToken).put("refresh_token", refreshToken)
                .put("expires_at", expiresAtMillis).toString();
    }
}
