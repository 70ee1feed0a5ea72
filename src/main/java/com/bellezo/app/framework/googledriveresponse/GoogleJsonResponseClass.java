/*
 * Holds a code and message pair as strings, both defaulting to empty.
 */
package com.bellezo.app.framework.googledriveresponse;

import unnamed.AlternateNames;

public class GoogleJsonResponseClass {
    @AlternateNames("code")
    public String code = "";
    @AlternateNames("message")
    public String message = "";
}
