/*
 * Location fields of a push payload: a location text, a point and a destination point as latitude
 * and longitude strings, and a user id. All of them default to empty strings.
 */
package com.bellezo.app.framework.notificationhistory;

import unnamed.AlternateNames;

public class PushData {
	public @AlternateNames("location")
	String location = "" ;

	public @AlternateNames("latitude")
	String latitude = "";

	public @AlternateNames("longitude")
	String longitude = "";

	public @AlternateNames("des_latitude")
	String desLatitude = "";

	public @AlternateNames("des_longitude")
	String desLongitude = "";

	public @AlternateNames("user_id")
	String user_id = "";
}
