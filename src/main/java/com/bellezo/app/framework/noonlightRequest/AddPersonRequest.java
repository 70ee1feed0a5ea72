/*
 * Request body holding one AddPersonAdditionalInfo under the additional_info key, reachable as a
 * public field or through its getter and setter.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class AddPersonRequest implements Serializable {
	@AlternateNames("additional_info")

	public AddPersonAdditionalInfo value;

	public AddPersonAdditionalInfo getValue() {
		return value;
	}

	public void setValue(AddPersonAdditionalInfo value) {
		this.value = value;
	}
}
