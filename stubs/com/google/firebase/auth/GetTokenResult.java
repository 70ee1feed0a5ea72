// Stand-in for Firebase Auth's GetTokenResult (firebase-auth is not served here).
package com.google.firebase.auth;

/** The result of asking for a user's ID token. */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
