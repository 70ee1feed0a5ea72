/*
 * Serializable holder for one status string, read and written through a plain getter and setter;
 * null until set.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class CancelAlarmRequest implements Serializable {

	@AlternateNames("status")
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
