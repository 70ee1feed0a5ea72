// Stand-in for the Helpshift SDK X network client com.helpshift.network.b (helpshift-sdkx is not served here).
package com.helpshift.network;

import com.helpshift.network.exception.HSRootApiException;
import com.helpshift.network.exception.NetworkException;

import unnamed.ResultEntry;

/**
 * The help desk's network client. The help desk servers cannot be reached from this build, so
 * every request ends as a failed connection, as it would on a device without network.
 */
public class b {

    public static ResultEntry a(c request) {
        throw HSRootApiException.a(null, NetworkException.NO_CONNECTION, "help desk server not reachable");
    }
}
