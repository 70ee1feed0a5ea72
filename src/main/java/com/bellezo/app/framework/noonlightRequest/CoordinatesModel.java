/*
 * Serializable holder for a latitude, longitude and accuracy, each set and read through plain
 * accessors with no range checks.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

/**
 * A position sent to the dispatch service; accuracy is in whole metres.
 */
public class CoordinatesModel implements Serializable {

	/**
	 * Until set, lat and lng stay 0.0, so an unset model reads as the point 0,0.
	 */
	@AlternateNames("lat")
	private double lat;

	@AlternateNames("lng")
	private double lng;

	@AlternateNames("accuracy")
	private int accuracy;

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public int getAccuracy() {
		return accuracy;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	/**
	 * Accuracy is an int, so a fractional value must be rounded by the caller first.
	 */
	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}
}
