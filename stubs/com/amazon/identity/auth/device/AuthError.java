// Stand-in for Login with Amazon's AuthError (the LWA SDK is not served here).
package com.amazon.identity.auth.device;

/** An authorization failure, with the kind of failure it is. */
public class AuthError extends Exception {

    /** The kinds of authorization failure (the name keeps the SDK's spelling). */
    public enum ERROR_TYPE {
        ERROR_SERVER_REPSONSE
    }

    public final ERROR_TYPE type;

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
        this.type = type;
    }
}
