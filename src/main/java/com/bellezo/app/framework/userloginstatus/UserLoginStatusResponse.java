/*
 * Wraps a UserLoginStatusClass payload tagged data, created up front so a new response has a
 * non-null payload.
 */
package com.bellezo.app.framework.userloginstatus;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class UserLoginStatusResponse extends BaseModelClass {

    @AlternateNames("data")
    public UserLoginStatusClass userLoginStatusClass = new UserLoginStatusClass();
}
