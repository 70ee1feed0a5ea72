/*
 * Adds to BaseModelClass a profile payload tagged data, created up front so a new response's
 * payload is not null.
 */
package com.bellezo.app.framework.updateprofileresponse;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class UpdateProfileResponse extends BaseModelClass {

    @AlternateNames("data")
    public UpdateProfileData updateProfileData = new UpdateProfileData();
}
