/*
 * Profile update payload with url, path and profile_pic strings, each starting empty rather than
 * null.
 */
package com.bellezo.app.framework.updateprofileresponse;

import unnamed.AlternateNames;

public class UpdateProfileData {

    @AlternateNames("url")
    public String url = "";

    @AlternateNames("path")
    public String path = "";

    @AlternateNames("profile_pic")
    public String profilePic = "";

}
