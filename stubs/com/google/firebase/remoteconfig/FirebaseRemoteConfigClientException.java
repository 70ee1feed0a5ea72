// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (firebase-config is not served here).
package com.google.firebase.remoteconfig;

/** A Remote Config error raised on the client side, with the failure that caused it. */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
