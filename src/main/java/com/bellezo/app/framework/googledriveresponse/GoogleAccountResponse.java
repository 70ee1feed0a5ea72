package com.bellezo.app.framework.googledriveresponse;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * The Google account chosen for Drive backup: its name (the e-mail) and account type, and for a
 * restore the e-mail and pin entered.
 */
public class GoogleAccountResponse implements Serializable {
    @AlternateNames("name")
    public String name = "";
    @AlternateNames("type")
    public String type = "";
    @AlternateNames("email")
    public String email = "";
    @AlternateNames("pin")
    public String pin = "";
}
