// Stand-in for Firebase Auth's obfuscated passkey info zzan (firebase-auth is not served here).
package com.google.firebase.auth;

import org.json.JSONObject;

/** A passkey a user registered: its name and credential id. */
public class zzan {
    public final String name;
    public final String credentialId;

    private zzan(String name, String credentialId) {
        this.name = name;
        this.credentialId = credentialId;
    }

    /** Reads the passkey from its saved JSON. */
    public static zzan z0(JSONObject json) {
        return new zzan(json.optString("name", null), json.optString("credentialId", null));
    }
}
