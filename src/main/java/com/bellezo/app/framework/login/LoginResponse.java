/*
 * Login reply model: the BaseModelClass fields plus a LoginData payload that starts non-null.
 */
package com.bellezo.app.framework.login;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class LoginResponse extends BaseModelClass {
	@AlternateNames("data")
	public LoginData data = new LoginData();
}
