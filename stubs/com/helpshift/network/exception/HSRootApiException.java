// Stand-in for the Helpshift SDK X HSRootApiException (helpshift-sdkx is not served here).
package com.helpshift.network.exception;

/** A failed help desk request: a holds the kind of failure. */
public class HSRootApiException extends RuntimeException {
    public final NetworkException a;

    private HSRootApiException(String message, Exception cause, NetworkException type) {
        super(message, cause);
        this.a = type;
    }

    /** Builds the exception for a failure of the given kind; cause and message may be null. */
    public static HSRootApiException a(Exception cause, NetworkException type, String message) {
        return new HSRootApiException(message != null ? message : String.valueOf(type), cause, type);
    }
}
