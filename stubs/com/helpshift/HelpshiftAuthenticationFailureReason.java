// Stand-in for the Helpshift SDK X HelpshiftAuthenticationFailureReason (helpshift-sdkx is not served here).
package com.helpshift;

/** Why the help desk refused the user's authentication. */
public enum HelpshiftAuthenticationFailureReason {
    REASON_AUTH_TOKEN_NOT_PROVIDED,
    REASON_INVALID_AUTH_TOKEN
}
