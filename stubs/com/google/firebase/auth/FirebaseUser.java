// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

/** A signed-in user; internal.zzad is the one kind there is. */
public abstract class FirebaseUser {

    /** The FirebaseApp the user signed in to (null when no FirebaseApp is initialized). */
    public abstract FirebaseApp D0();
}
