// Stand-in for Firebase Auth's obfuscated FirebaseUser implementation zzad (firebase-auth is not served here).
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.zzan;

import java.util.ArrayList;
import java.util.List;

/**
 * A user: the provider infos (the first is the user's own), the ID token state, q = anonymous,
 * i = saved format version, v = metadata, its second factors and z = its passkeys.
 */
public class zzad extends FirebaseUser {
    private final FirebaseApp app;
    public final List<zzz> userInfos;
    public zzagl tokenState;
    public Boolean q;
    public String i = "2";
    public zzaf v;
    public List<MultiFactorInfo> multiFactorInfos = new ArrayList<>();
    public List<zzan> z = new ArrayList<>();

    public zzad(FirebaseApp app, List<zzz> userInfos) {
        this.app = app;
        this.userInfos = userInfos;
    }

    @Override
    public FirebaseApp D0() {
        return app;
    }

    /** Takes a new ID token state. */
    public void F0(zzagl tokenState) {
        this.tokenState = tokenState;
    }

    /** Takes the user's second factors. */
    public void J0(List<MultiFactorInfo> multiFactorInfos) {
        this.multiFactorInfos = multiFactorInfos;
    }
}
