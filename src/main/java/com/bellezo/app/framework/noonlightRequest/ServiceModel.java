/*
 * Two boolean choices, police and medical, for the services block of CreateAlarmRequest; as Java
 * primitives, both stay false until set.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class ServiceModel implements Serializable {

	@AlternateNames("police")
	public boolean police;

	@AlternateNames("medical")
	public boolean medical;

	public boolean isMedical() {
		return medical;
	}

	public boolean isPolice() {
		return police;
	}

	public void setMedical(boolean medical) {
		this.medical = medical;
	}

	public void setPolice(boolean police) {
		this.police = police;
	}
}
