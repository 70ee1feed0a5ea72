// Stand-in for the Helpshift SDK X NetworkException (helpshift-sdkx is not served here).
package com.helpshift.network.exception;

/** The kinds of network failure a help desk request can end in; the server status goes with it. */
public enum NetworkException {
    NO_CONNECTION,
    INVALID_AUTH_TOKEN,
    AUTH_TOKEN_NOT_PROVIDED;

    public int serverStatusCode;
}
