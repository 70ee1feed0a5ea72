// Stand-in for Login with Amazon's Stage (the LWA SDK is not served here).
package com.amazon.identity.auth.device.authorization;

/** The Amazon service stage authorization runs against. */
public enum Stage {
    PROD
}
