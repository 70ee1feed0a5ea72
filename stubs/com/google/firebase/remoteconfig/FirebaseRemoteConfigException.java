// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config is not served here).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** Base of the errors a Remote Config fetch or update reports. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
