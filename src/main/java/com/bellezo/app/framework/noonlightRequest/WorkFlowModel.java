/*
 * Serializable holder for a single id string, set and read through plain accessors; null until
 * set.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class WorkFlowModel implements Serializable {

	@AlternateNames("id")
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
