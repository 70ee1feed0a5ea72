/*
 * Request body carrying only a CoordinatesModel under the coordinates key; it has the same shape
 * as LocationModel but is declared as its own type.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class UpdateLocationRequest implements Serializable {

	@AlternateNames("coordinates")
	public CoordinatesModel coordinates;

	public CoordinatesModel getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(CoordinatesModel coordinates) {
		this.coordinates = coordinates;
	}
}
