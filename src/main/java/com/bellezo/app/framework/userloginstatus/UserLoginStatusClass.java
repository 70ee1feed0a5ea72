/*
 * Login status payload holding the is_login_user value as a string and a name, both empty until
 * filled.
 */
package com.bellezo.app.framework.userloginstatus;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class UserLoginStatusClass extends BaseModelClass {

    @AlternateNames("is_login_user")
    public String isLoginUser = "";

    @AlternateNames("name")
    public String name = "";
}
