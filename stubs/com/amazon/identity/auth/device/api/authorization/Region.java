// Stand-in for Login with Amazon's Region (the LWA SDK is not served here).
package com.amazon.identity.auth.device.api.authorization;

/** The Amazon region authorization goes to; AUTO picks it from the device. */
public enum Region {
    AUTO
}
