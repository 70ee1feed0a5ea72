package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * The text added to an alarm for the people to be told.
 */
public class AddPersonAdditionalInfo implements Serializable {

	@AlternateNames("value")
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
