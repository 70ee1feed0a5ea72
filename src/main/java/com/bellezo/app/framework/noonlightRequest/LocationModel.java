/*
 * Wraps a CoordinatesModel under the coordinates key, forming the location part of
 * CreateAlarmRequest.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class LocationModel implements Serializable {

	@AlternateNames("coordinates")
	public CoordinatesModel coordinates;

	public CoordinatesModel getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(CoordinatesModel coordinates) {
		this.coordinates = coordinates;
	}
}
